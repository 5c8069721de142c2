/*
 * Starts the program by creating and showing the JGraph window on the Swing event thread.
 */
import javax.swing.SwingUtilities;

public class GraphicalGraphDesigner {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JGraph jg = new JGraph();
            jg.setVisible(true);
        });
    }   
}
