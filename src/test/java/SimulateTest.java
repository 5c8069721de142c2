/*
 * Runs the Simulate tab's traversal and search rows on a four-vertex graph, with A-B, A-C and B-D
 * drawn in that order, and reads results only from the vertex and edge tables. Each test types IDs
 * into the tab's fields and presses a row's button. A run counts as finished once that button is
 * enabled again.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The Simulate tab on the graph A-B, A-C, B-D, with the speed slider at 100.
 */
class SimulateTest {

    private Gui gui;
    /**
     * Fields and buttons of the second tab, in component order; simulate maps a row to its first
     * field and its button through these lists.
     */
    private final ArrayList<JTextField> fields = new ArrayList<>();
    private final ArrayList<JButton> buttons = new ArrayList<>();

    @BeforeEach
    void drawGraph() throws Exception {
        gui = new Gui();
        ActorVertex a = gui.vertex(100, 100, "A");
        ActorVertex b = gui.vertex(200, 160, "B");
        ActorVertex c = gui.vertex(100, 220, "C");
        ActorVertex d = gui.vertex(300, 250, "D");
        gui.edge(a, b);
        gui.edge(a, c);
        gui.edge(b, d);
        JTabbedPane tabs = gui.all(JTabbedPane.class).get(0);
        Gui.collect(tabs.getComponentAt(1), JTextField.class, fields);
        Gui.collect(tabs.getComponentAt(1), JButton.class, buttons);
        Gui.run(() -> gui.all(JSlider.class).get(0).setValue(100));
    }

    @AfterEach
    void close() throws Exception {
        gui.close();
    }

    /**
     * types the IDs into the row's fields (rows: DFS all, BFS all, DFS search, BFS search),
     * presses its button and waits until it is enabled again
     */
    private void simulate(int row, String... ids) throws Exception {
        // Rows 0 and 1 take one ID, rows 2 and 3 a start and a target; for row 3, first is 4, so
        // fields 4 and 5 are filled and button 4 is pressed.
        int first = new int[]{0, 1, 2, 4}[row];
        JButton button = buttons.get(row + 1);
        Gui.run(() -> {
            for (int i = 0; i < ids.length; i++) {
                fields.get(first + i).setText(ids[i]);
            }
            button.doClick();
        });
        // The wait is at most 100 × 50 ms, about five seconds; the assertion fails the test if the
        // button stays disabled.
        for (int i = 0; i < 100 && !Gui.edt(button::isEnabled); i++) {
            Thread.sleep(50);
        }
        assertTrue(Gui.edt(button::isEnabled));
        // An empty event-thread task lets events queued earlier run before the tables are read.
        Gui.run(() -> { });
    }

    @Test
    void dfsOverAllVerticesMarksEachOne() throws Exception {
        simulate(0, "B");
        assertEquals("1 A true; 2 B true; 3 C true; 4 D true", gui.rows(0));
    }

    @Test
    void bfsOverAllVerticesClearsOldMarksFirst() throws Exception {
        gui.dp.getActorEdgeList().get(0).setMarked(true);
        simulate(1, "C");
        assertEquals("1 A true; 2 B true; 3 C true; 4 D true", gui.rows(0));
        assertEquals("1 0.0 false A B; 2 0.0 false A C; 3 0.0 false B D", gui.rows(1));
    }

    @Test
    void dfsSearchGoesDeepAndStopsAtItsTarget() throws Exception {
        // DFS from A reaches D through B and stops there, so C, A's second neighbour, stays
        // unmarked.
        simulate(2, "A", "D");
        assertEquals("1 A true; 2 B true; 3 C false; 4 D true", gui.rows(0));
    }

    @Test
    void bfsSearchGoesWideAndStopsAtItsTarget() throws Exception {
        // BFS from A visits A's neighbours B and C before B's neighbour D, so D stays unmarked.
        simulate(3, "A", "C");
        assertEquals("1 A true; 2 B true; 3 C true; 4 D false", gui.rows(0));
    }

    @Test
    void unmarkAllClearsEveryMark() throws Exception {
        simulate(0, "A");
        gui.dp.getActorEdgeList().get(2).setMarked(true);
        gui.click("Unmark all");
        assertEquals("1 A false; 2 B false; 3 C false; 4 D false", gui.rows(0));
        assertEquals("1 0.0 false A B; 2 0.0 false A C; 3 0.0 false B D", gui.rows(1));
    }

    @Test
    void anIdNoVertexHoldsStartsNothing() throws Exception {
        simulate(2, "A", "Z");
        assertEquals("1 A false; 2 B false; 3 C false; 4 D false", gui.rows(0));
        assertEquals("Z", fields.get(3).getText());
    }

    @Test
    void aRunWithoutStartVertexReportsAndGivesItsButtonBack() throws Exception {
        JButton dfsSearch = buttons.get(3);
        Gui.run(() -> dfsSearch.setEnabled(false));
        Simulations s = new Simulations(gui.dp.getActorVertexList(), gui.dp.getActorEdgeList(),
                gui.dp, gui.app, gui.app.getGraph());
        s.setAuswahl(2, null, null);
        s.run();
        assertTrue(Gui.edt(dfsSearch::isEnabled));
        assertFalse(gui.app.getVGefunden());
        assertTrue(gui.status().endsWith("- ERROR: Simulation"));
    }
}
