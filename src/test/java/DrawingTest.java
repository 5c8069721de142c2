/*
 * Drives the drawing panel of a running window through its menus, popup menus, mouse events and
 * tables, on vertices A at (100, 100), B at (200, 160) and C at (100, 220). Results are checked
 * through the table rows and the panel's vertex and edge lists. The tests cover placing,
 * selecting, dragging, joining, marking, renaming, reweighting and removing, asking before New
 * Project, saving and reopening as XML, and refusing an XML file that calls other methods.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DrawingTest {

    private Gui gui;
    private ActorVertex a, b, c;

    @BeforeEach
    void drawThreeVertices() throws Exception {
        gui = new Gui();
        a = gui.vertex(100, 100, "A");
        b = gui.vertex(200, 160, "B");
        c = gui.vertex(100, 220, "C");
    }

    @AfterEach
    void close() throws Exception {
        gui.close();
    }

    /** the item with this text in the panel's menu (0), the vertex menu (1) or the edge menu (2) */
    private AbstractButton popupItem(int menu, String text) {
        ArrayList<JPopupMenu> menus = new ArrayList<>();
        Gui.collect(gui.dp, JPopupMenu.class, menus);
        ArrayList<AbstractButton> items = new ArrayList<>();
        Gui.collect(menus.get(menu), AbstractButton.class, items);
        // findFirst().get() throws if no item carries the text, which fails the test instead of
        // clicking the wrong item.
        return items.stream().filter(i -> text.equals(i.getText())).findFirst().get();
    }

    /** the ID field (0) or the weight field (1) of the right-click menus, given this text */
    private void enter(int field, String text) throws Exception {
        ArrayList<JTextField> fields = new ArrayList<>();
        Gui.collect(gui.dp, JTextField.class, fields);
        Gui.run(() -> {
            fields.get(field).setText(text);
            // postActionEvent fires the field's action listeners, as pressing Enter would.
            fields.get(field).postActionEvent();
        });
    }

    private void setCell(int table, Object value, int row, int column) throws Exception {
        Gui.run(() -> gui.model(table).setValueAt(value, row, column));
    }

    @Test
    void newVertexByMenuLandsInsideThePanel() throws Exception {
        gui.click("New Vertex");
        ActorVertex d = gui.dp.getActorVertexList().get(3);
        // New Vertex from the menu bar places the vertex at random, at least 50 pixels inside each
        // border.
        assertTrue(d.getX() >= 50 && d.getX() < gui.dp.getWidth() - 50);
        assertTrue(d.getY() >= 50 && d.getY() < gui.dp.getHeight() - 50);
        assertFalse(gui.dp.idExists(d.getText() + "?"));
        assertEquals(4, gui.model(0).getRowCount());
        // Four distinct IDs show that the new vertex took an ID that none of A, B and C holds.
        assertEquals(4, gui.dp.getActorVertexList().stream().map(ActorVertex::getText).distinct().count());
    }

    @Test
    void newVertexByPanelMenuLandsAtThePointer() throws Exception {
        Point p = gui.dp.getLocationOnScreen();
        Robot robot = new Robot();
        // The Robot moves the real pointer to (300, 250) in panel coordinates; waitForIdle and the
        // pause let the move reach the panel before the item is clicked.
        robot.mouseMove(p.x + 300, p.y + 250);
        robot.waitForIdle();
        Thread.sleep(200);
        AbstractButton item = popupItem(0, "New Vertex");
        Gui.run(item::doClick);
        ActorVertex d = gui.dp.getActorVertexList().get(3);
        // The panel menu's New Vertex puts the vertex at the pointer.
        assertEquals(new Point(300, 250), d.getPoint());
        assertEquals(4, gui.model(0).getRowCount());
        // with the pointer off the panel, over the tabs, it lands where the menu was opened
        robot.mouseMove(p.x + gui.dp.getWidth() + 30, p.y + 100);
        robot.waitForIdle();
        Thread.sleep(200);
        // A right-button click at (60, 70) stands for opening the menu there. With the pointer 30
        // pixels past the panel's right edge, the vertex goes to that spot.
        Gui.run(() -> gui.dp.dispatchEvent(new MouseEvent(gui.dp, MouseEvent.MOUSE_CLICKED, 0, 0,
                60, 70, 1, false, MouseEvent.BUTTON3)));
        Gui.run(item::doClick);
        assertEquals(new Point(60, 70), gui.dp.getActorVertexList().get(4).getPoint());
    }

    @Test
    void vertexIsSelectedAndDraggedByMouse() throws Exception {
        gui.mouse(MouseEvent.MOUSE_PRESSED, 100, 100, 1);
        // The press on A's centre selects A and each drag moves it, so A ends at the release
        // point.
        gui.mouse(MouseEvent.MOUSE_DRAGGED, 150, 120, 1);
        gui.mouse(MouseEvent.MOUSE_DRAGGED, 300, 140, 1);
        gui.mouse(MouseEvent.MOUSE_RELEASED, 300, 140, 1);
        assertEquals(new Point(300, 140), a.getPoint());
        assertTrue(a.isSelected());
        assertSame(a, gui.dp.getSelectedActorVertex());
        // The vertex table follows the selection, and A is its first row.
        assertEquals(0, gui.all(JTable.class).get(0).getSelectedRow());
    }

    @Test
    void tableRowClickSelectsItsVertexOrEdge() throws Exception {
        gui.edge(a, b);
        JTable vertices = gui.all(JTable.class).get(0);
        // The click lands 2 pixels into row 2 of the vertex table, which is C's row.
        Gui.run(() -> vertices.dispatchEvent(new MouseEvent(vertices, MouseEvent.MOUSE_CLICKED,
                0, 0, 5, vertices.getCellRect(2, 1, true).y + 2, 1, false, MouseEvent.BUTTON1)));
        assertTrue(c.isSelected());
        assertFalse(a.isSelected() || b.isSelected());
        JTable edges = gui.all(JTable.class).get(1);
        // A y of 2 is inside row 0 of the edge table; selecting the edge clears the vertex
        // selection.
        Gui.run(() -> edges.dispatchEvent(new MouseEvent(edges, MouseEvent.MOUSE_CLICKED,
                0, 0, 5, 2, 1, false, MouseEvent.BUTTON1)));
        assertTrue(gui.dp.getActorEdgeList().get(0).isSelected());
        assertFalse(c.isSelected());
    }

    @Test
    void newEdgeJoinsTwoVerticesOnceAndUndoEdgeLeavesEdgeMode() throws Exception {
        gui.edge(a, b);
        // Edge rows read number, weight, mark and the IDs of both ends, in the order the ends were
        // passed.
        assertEquals("1 0.0 false A B", gui.rows(1));
        ActorEdge e = gui.dp.getActorEdgeList().get(0);
        assertSame(a, e.getActorVertices()[0]);
        assertSame(b, e.getActorVertices()[1]);
        // the same pair the other way round is the same undirected edge
        gui.edge(b, a);
        assertEquals(1, gui.dp.getActorEdgeList().size());
        // the vertex menu's New Edge, then Esc (Undo Edge): the next click makes no edge
        gui.clickAt(100, 100, 1);
        AbstractButton newEdge = popupItem(1, "New Edge");
        Gui.run(newEdge::doClick);
        // Undo Edge ends edge mode, so the next click on C only selects C.
        gui.click("Undo Edge");
        gui.clickAt(100, 220, 1);
        assertEquals(1, gui.dp.getActorEdgeList().size());
        assertSame(c, gui.dp.getSelectedActorVertex());
        // the vertex menu's New Edge, then a click on the second vertex
        gui.clickAt(200, 160, 1);
        // newEdge was collected once; the same popup item is clicked again here.
        Gui.run(newEdge::doClick);
        gui.clickAt(100, 220, 1);
        assertEquals("1 0.0 false A B; 2 0.0 false B C", gui.rows(1));
    }

    @Test
    void uprightAndLevelEdgesAreHitByTheMouse() throws Exception {
        ActorVertex d = gui.vertex(300, 100, "D");
        gui.edge(a, c);
        gui.edge(a, d);
        // A-C runs upright along x = 100 with its middle at (100, 160), and A-D runs level along y
        // = 100 with its middle at (200, 100). Each double click lands 4 pixels beside its line
        // and marks that edge.
        gui.clickAt(104, 160, 2);
        gui.clickAt(200, 96, 2);
        assertEquals("1 0.0 true A C; 2 0.0 true A D", gui.rows(1));
    }

    @Test
    void toggleMarkByKeyDoubleClickMenusAndTable() throws Exception {
        gui.edge(a, b);
        ActorEdge e = gui.dp.getActorEdgeList().get(0);
        gui.clickAt(100, 100, 1);
        gui.click("Toggle Mark");
        assertTrue(a.isMarked());
        gui.clickAt(100, 100, 2);
        assertFalse(a.isMarked());
        // (150, 130) is the middle of A-B, so this double click hits the edge.
        gui.clickAt(150, 130, 2);
        assertTrue(e.isMarked());
        Gui.run(popupItem(2, "Toggle Mark")::doClick);
        assertFalse(e.isMarked());
        gui.clickAt(200, 160, 1);
        Gui.run(popupItem(1, "Toggle Mark")::doClick);
        assertTrue(b.isMarked());
        // Column 2 holds the mark in both tables: row 2 of the vertices is C, and row 0 of the
        // edges is A-B.
        setCell(0, true, 2, 2);
        setCell(1, true, 0, 2);
        assertTrue(c.isMarked() && e.isMarked());
        assertEquals("1 A false; 2 B true; 3 C true", gui.rows(0));
        assertEquals("1 0.0 true A B", gui.rows(1));
    }

    @Test
    void changeIdIsRefusedWhenAnotherVertexHoldsIt() throws Exception {
        gui.edge(a, b);
        gui.clickAt(100, 100, 1);
        enter(0, "X");
        assertEquals("X", a.getText());
        gui.clickAt(100, 100, 1);
        // B is held by another vertex, so A keeps X.
        enter(0, "B");
        assertEquals("X", a.getText());
        // Column 1 of the vertex table holds the ID: C is renamed Y, then the rename to B is
        // refused.
        setCell(0, "Y", 2, 1);
        setCell(0, "B", 2, 1);
        assertEquals("1 X false; 2 B false; 3 Y false", gui.rows(0));
        // The edge row shows X because the edge holds A itself and reads its text.
        assertEquals("1 0.0 false X B", gui.rows(1));
    }

    @Test
    void changeWeightByMenuAndTable() throws Exception {
        gui.edge(a, b);
        ActorEdge e = gui.dp.getActorEdgeList().get(0);
        gui.clickAt(150, 130, 1);
        enter(1, "2.5");
        assertEquals(2.5, e.getWeight());
        gui.clickAt(150, 130, 1);
        // A text that is no number sets the weight to 0.0 rather than keeping 2.5.
        enter(1, "two");
        assertEquals(0.0, e.getWeight());
        setCell(1, 4.25, 0, 1);
        assertEquals(4.25, e.getWeight());
        assertEquals("1 4.25 false A B", gui.rows(1));
    }

    @Test
    void removeVertexWithItsEdgesOrAnEdge() throws Exception {
        gui.edge(a, b);
        gui.edge(b, c);
        gui.edge(a, c);
        // The click at the middle of A-B selects that edge; Remove deletes only it, and the rows
        // that follow are renumbered.
        gui.clickAt(150, 130, 1);
        gui.click("Remove");
        assertEquals("1 0.0 false B C; 2 0.0 false A C", gui.rows(1));
        gui.clickAt(200, 160, 1);
        gui.click("Remove");
        assertEquals("1 A false; 2 C false", gui.rows(0));
        assertEquals("1 0.0 false A C", gui.rows(1));
        gui.clickAt(100, 100, 1);
        Gui.run(popupItem(1, "Remove")::doClick);
        assertEquals("1 C false", gui.rows(0));
        assertEquals("", gui.rows(1));
    }

    @Test
    void newProjectAsksFirst() throws Exception {
        // Gui.answer handles the confirm dialog that New Project opens; No keeps all three
        // vertices.
        Gui.answer(Gui.press("No"));
        gui.click("New Project");
        assertEquals(3, gui.model(0).getRowCount());
        Gui.answer(Gui.press("Yes"));
        gui.click("New Project");
        assertEquals(0, gui.model(0).getRowCount());
        assertEquals(0, gui.dp.getActorVertexList().size());
    }

    @Test
    void saveThenOpenGivesTheSameDrawing(@TempDir File dir) throws Exception {
        gui.edge(a, b);
        gui.edge(b, c);
        a.setMarked(true);
        gui.dp.getActorEdgeList().get(1).setWeight(2.5);
        gui.dp.getActorEdgeList().get(1).setMarked(true);
        // The name is given without an extension, and the file appears as graph.xml.
        Gui.answer(Gui.choose(new File(dir, "graph")));
        gui.click("Save Project...");
        File saved = new File(dir, "graph.xml");
        assertTrue(saved.isFile());
        // saving again over it asks first; No keeps the file
        String before = Files.readString(saved.toPath());
        gui.dp.getActorVertexList().remove(c);
        // Two dialogs follow: the file chooser gets the saved file, then the overwrite question is
        // answered No.
        Gui.answer(d -> {
            Gui.answer(Gui.press("No"));
            Gui.choose(saved).accept(d);
        });
        gui.click("Save Project...");
        assertEquals(before, Files.readString(saved.toPath()));

        Gui.answer(Gui.press("Yes"));
        gui.click("New Project");
        Gui.answer(Gui.choose(saved));
        gui.click("Open Project...");
        ArrayList<ActorVertex> vs = gui.dp.getActorVertexList();
        ArrayList<ActorEdge> es = gui.dp.getActorEdgeList();
        assertEquals("1 A true; 2 B false; 3 C false", gui.rows(0));
        assertEquals("1 0.0 false A B; 2 2.5 true B C", gui.rows(1));
        assertEquals(new Point(100, 100), vs.get(0).getPoint());
        assertEquals(new Point(100, 220), vs.get(2).getPoint());
        // Opening builds new objects, but each edge's ends are the same objects as the list's
        // vertices, as XMLDecoder restores the references the encoder wrote.
        assertNotSame(a, vs.get(0));
        assertSame(vs.get(0), es.get(0).getActorVertex0());
        assertSame(vs.get(1), es.get(0).getActorVertex1());
        assertSame(vs.get(1), es.get(1).getActorVertex0());
        assertSame(vs.get(2), es.get(1).getActorVertex1());
    }

    @Test
    void openRefusesAFileThatNamesAnotherClassOrMethod(@TempDir File dir) throws Exception {
        File other = new File(dir, "other.xml");
        // The file is valid XMLDecoder input whose only statement calls System.setProperty.
        // Opening must refuse it, so the property stays unset, the status ends with the load error
        // and the drawing is unchanged.
        Files.writeString(other.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<java class=\"java.beans.XMLDecoder\">\n <int>1</int>\n"
                + " <object class=\"java.lang.System\" method=\"setProperty\">"
                + "<string>ggd.opened</string><string>yes</string></object>\n <int>0</int>\n</java>\n");
        Gui.answer(Gui.choose(other));
        gui.click("Open Project...");
        assertNull(System.getProperty("ggd.opened"));
        assertTrue(gui.status().endsWith("- ERROR: Loading from disk"));
        assertEquals("1 A false; 2 B false; 3 C false", gui.rows(0));
    }
}
