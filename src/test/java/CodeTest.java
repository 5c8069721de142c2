/*
 * Runs code typed into the Code tab on the drawn graph and checks the output area, the vertex and
 * edge tables and the drawn vertices. A compile error must leave the drawing unchanged, and Reset
 * must bring back the template.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The Code tab on the drawn graph A-B, B-C.
 */
class CodeTest {

    private Gui gui;
    private ActorVertex a, b;

    @BeforeEach
    void drawGraph() throws Exception {
        gui = new Gui();
        a = gui.vertex(100, 100, "A");
        b = gui.vertex(200, 160, "B");
        ActorVertex c = gui.vertex(100, 220, "C");
        gui.edge(a, b);
        gui.edge(b, c);
    }

    @AfterEach
    void close() throws Exception {
        gui.close();
    }

    /**
     * code(0) is the editor and code(1) the output, which starts with the compile result line
     * before anything run prints.
     */
    private String run(String code) throws Exception {
        Gui.run(() -> gui.code(0).setText(code));
        gui.click("RUN");
        return gui.code(1).getText();
    }

    @Test
    void runPrintsAndDrawsWhatItChangesInG() throws Exception {
        String out = run("public void run() {\n"
                + "  g.getVertex(\"A\").setMark(true);\n"
                + "  List<Edge> edges = g.getEdges();\n"
                + "  edges.toFirst();\n"
                + "  edges.getContent().setWeight(7.5);\n"
                + "  edges.getContent().setMark(true);\n"
                + "  Vertex e = new Vertex(\"E\");\n"
                + "  g.addVertex(e);\n"
                + "  g.addEdge(new Edge(e, g.getVertex(\"A\"), 1.0));\n"
                + "  g.removeVertex(g.getVertex(\"C\"));\n"
                + "  print(\"neighbours of A:\");\n"
                + "  List<Vertex> n = g.getNeighbours(g.getVertex(\"A\"));\n"
                + "  for (n.toFirst(); n.hasAccess(); n.next()) print(\" \" + n.getContent().getID());\n"
                + "  println(\"\");\n"
                + "}");
        // A's neighbours are B, through the first edge, and E, through the new edge. Removing C
        // removed B-C with it, so two edges remain.
        assertEquals("Compile OK\nneighbours of A: B E\n", out);
        assertEquals("1 A true; 2 B false; 3 E false", gui.rows(0));
        // Edge rows read number, weight, mark and the IDs of both ends; the changed edge A-B is
        // still the first row.
        assertEquals("1 7.5 true A B; 2 1.0 false E A", gui.rows(1));
        // vertices that stay keep their place; a new one is placed inside the panel
        assertSame(a, gui.dp.getActorVertexList().get(0));
        assertEquals(100, a.getX());
        assertEquals(160, b.getY());
        ActorVertex e = gui.dp.getActorVertexList().get(2);
        // Conversion places a new vertex at a random fraction of (size - 100), plus 50, so it
        // lands at least 50 pixels inside each border.
        assertTrue(e.getX() >= 50 && e.getX() < gui.dp.getWidth() - 50);
        assertTrue(e.getY() >= 50 && e.getY() < gui.dp.getHeight() - 50);
    }

    @Test
    void compileErrorsAreShownWithTheirEditorLine() throws Exception {
        String out = run("public void run() {\n\n  int x = \"text\";\n}");
        assertTrue(out.startsWith("Compile ERROR\n"), out);
        assertTrue(out.contains("(Line: 3)"), out);
        assertEquals("1 A false; 2 B false; 3 C false", gui.rows(0));
    }

    @Test
    void resetRestoresTheTemplate() throws Exception {
        String template = gui.code(0).getText();
        assertTrue(template.endsWith("public void run() {\n\n}"));
        Gui.run(() -> gui.code(0).setText("nothing"));
        gui.click("Reset");
        assertEquals(template, gui.code(0).getText());
    }
}
