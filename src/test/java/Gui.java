import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Test helper: drives a JGraph window as a user would, through its menus, buttons, tables and
 * mouse events, all on the Swing event thread.
 */
class Gui {

    final JGraph app;
    final DrawPanel dp;

    Gui() throws Exception {
        app = edt(() -> {
            JGraph j = new JGraph();
            j.setVisible(true);
            return j;
        });
        dp = all(DrawPanel.class).get(0);
    }

    static <T> T edt(Callable<T> c) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    static void run(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    void close() throws Exception {
        run(app::dispose);
    }

    /** every component of the type in the window, menus and popup menus included */
    <T> ArrayList<T> all(Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        collect(app.getContentPane(), type, found);
        return found;
    }

    static <T> void collect(Component c, Class<T> type, ArrayList<T> found) {
        if (type.isInstance(c)) {
            found.add(type.cast(c));
        }
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component child : children) {
            collect(child, type, found);
        }
    }

    /** the first button or menu item with this text */
    AbstractButton button(String text) {
        for (AbstractButton b : all(AbstractButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** clicks the first button or menu item with this text */
    void click(String text) throws Exception {
        AbstractButton b = button(text);
        run(b::doClick);
    }

    /** 0 the vertex table, 1 the edge table */
    DefaultTableModel model(int table) {
        return (DefaultTableModel) all(JTable.class).get(table).getModel();
    }

    /** the table's cells as text, row by row */
    String rows(int table) throws Exception {
        return edt(() -> {
            StringBuilder s = new StringBuilder();
            DefaultTableModel m = model(table);
            for (int r = 0; r < m.getRowCount(); r++) {
                for (int c = 0; c < m.getColumnCount(); c++) {
                    s.append(c == 0 ? "" : " ").append(m.getValueAt(r, c));
                }
                s.append(r + 1 < m.getRowCount() ? "; " : "");
            }
            return s.toString();
        });
    }

    /** the code editor (0) or the Output (1) of the Code view */
    JTextArea code(int area) {
        return all(JTextArea.class).get(area);
    }

    String status() {
        for (JLabel l : all(JLabel.class)) {
            if (l.getText().startsWith("GGD v.")) {
                return l.getText();
            }
        }
        return null;
    }

    /** a vertex made through Edit > New Vertex, then moved to (x, y) and named */
    ActorVertex vertex(int x, int y, String id) throws Exception {
        click("New Vertex");
        return edt(() -> {
            ActorVertex a = dp.getActorVertexList().get(dp.getActorVertexList().size() - 1);
            a.setPoint(new java.awt.Point(x, y));
            a.setText(id);
            app.syncTable();
            return a;
        });
    }

    /** an edge drawn by the user: select v0, Edit > New Edge, click v1 */
    void edge(ActorVertex v0, ActorVertex v1) throws Exception {
        clickAt(v0.getX(), v0.getY(), 1);
        click("New Edge");
        clickAt(v1.getX(), v1.getY(), 1);
    }

    void mouse(int id, int x, int y, int clicks) throws Exception {
        run(() -> dp.dispatchEvent(new MouseEvent(dp, id, System.currentTimeMillis(), 0, x, y,
                clicks, false, MouseEvent.BUTTON1)));
    }

    /** a left click: press, release and click */
    void clickAt(int x, int y, int clicks) throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, x, y, clicks);
        mouse(MouseEvent.MOUSE_RELEASED, x, y, clicks);
        mouse(MouseEvent.MOUSE_CLICKED, x, y, clicks);
    }

    /**
     * answers the next modal dialog that opens after this call: the action runs on the event thread once the
     * dialog shows; the caller then opens the dialog
     */
    static void answer(Consumer<JDialog> action) {
        ArrayList<Window> open = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                open.add(w);
            }
        }
        Thread t = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && !open.contains(w)) {
                        SwingUtilities.invokeLater(() -> action.accept((JDialog) w));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** presses the dialog's button with this text */
    static Consumer<JDialog> press(String text) {
        return d -> {
            ArrayList<AbstractButton> buttons = new ArrayList<>();
            collect(d, AbstractButton.class, buttons);
            buttons.stream().filter(b -> text.equals(b.getText())).findFirst().get().doClick();
        };
    }

    /** picks the file in the dialog's file chooser */
    static Consumer<JDialog> choose(java.io.File f) {
        return d -> {
            ArrayList<JFileChooser> choosers = new ArrayList<>();
            collect(d, JFileChooser.class, choosers);
            choosers.get(0).setSelectedFile(f);
            choosers.get(0).approveSelection();
        };
    }
}
