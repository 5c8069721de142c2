import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * Holds the horizontal split between the drawing panel on the left and the tabs on the right.
 */
public class GSplitPane {

    private final JSplitPane splitPane;

    public GSplitPane(Component pLeft, Component pRight, int pDividerLocation) {
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, pLeft, pRight);
        splitPane.setDividerLocation(pDividerLocation);
    }

    public JSplitPane getSplitPane() {
        return splitPane;
    }
}
