/*
 * Opens a window that loads the page at a URL into a read-only JEditorPane in a scroll pane, and
 * loads each link the user activates into the same pane. Load failures are not thrown; they go to
 * the status line of the JGraph passed in.
 */
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A window that shows an HTML page and follows its links. Closing it leaves the program running.
 */
public class BrowserFrame extends JFrame implements HyperlinkListener {

    private final JEditorPane page;
    private final JGraph myApp;

    public BrowserFrame(String title, String url, JGraph pApp) {
        myApp = pApp;
        setTitle(title);
        setSize(800, 600);
        setLocation(100, 100);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        page = new JEditorPane();
        page.setEditable(false);
        page.addHyperlinkListener(this);
        add(new JScrollPane(page));
        try {
            page.setPage(url);
            // The frame is shown only once setPage returns without an IOException; on failure it
            // is disposed unseen.
            setVisible(true);
        } catch (IOException e) {
            myApp.newStatus("ERROR: Help page could not be loaded");
            dispose();
        }
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Hover events (ENTERED, EXITED) reach this listener too and are ignored.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            try {
                page.setPage(e.getURL());
            } catch (IOException ex) {
                myApp.newStatus("ERROR: Page could not be loaded");
            }
        }
    }
}
