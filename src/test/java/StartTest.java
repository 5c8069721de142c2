/*
 * Checks the main window at start, with its menus, tab titles and status line. It also checks that
 * Exit ends the program with status 0, and that an error shows red on the status line and returns
 * to normal after ten seconds. Each test opens its own window and disposes it at the end.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.security.Permission;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void windowShowsMenusTabsAndNormalStatus() throws Exception {
        Gui gui = new Gui();
        assertTrue(gui.app.isShowing());
        ArrayList<String> menus = new ArrayList<>();
        JMenuBar bar = gui.all(JMenuBar.class).get(0);
        for (int i = 0; i < bar.getMenuCount(); i++) {
            menus.add(bar.getMenu(i).getText());
        }
        assertEquals("[File, Edit, Help]", menus.toString());
        JTabbedPane tabs = gui.all(JTabbedPane.class).get(0);
        assertEquals("Design Simulate Code",
                tabs.getTitleAt(0) + " " + tabs.getTitleAt(1) + " " + tabs.getTitleAt(2));
        assertEquals("GGD v.2021b - Running Java " + System.getProperty("java.version") + " ",
                gui.status());
        gui.close();
    }

    @Test
    void exitEndsTheProgram() throws Exception {
        Gui gui = new Gui();
        ArrayList<Integer> exits = new ArrayList<>();
        // Every permission passes, but exit records its status and throws, so the click returns
        // instead of ending the JVM; finally removes the manager for later tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit refused in the test");
            }
        });
        try {
            gui.click("Exit");
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("[0]", exits.toString());
        gui.close();
    }

    @Test
    void errorIsRedOnTheStatusLineThenNormalAfterTenSeconds() throws Exception {
        Gui gui = new Gui();
        JLabel status = gui.all(JLabel.class).stream()
                .filter(l -> l.getText().startsWith("GGD")).findFirst().get();
        String normal = status.getText();
        Gui.run(() -> gui.app.newStatus("ERROR: Test"));
        assertEquals(normal + "- ERROR: Test", status.getText());
        assertEquals(Color.RED, status.getForeground());
        // The wait is half a second beyond the expected ten; the empty event-thread task then lets
        // the reset run before the label is read.
        Thread.sleep(10500);
        Gui.run(() -> { });
        assertEquals(normal, status.getText());
        assertEquals(Color.BLACK, status.getForeground());
        gui.close();
    }
}
