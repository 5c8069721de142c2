/*
 * Checks the code export, the About dialog and the example programs against a small graph that
 * each test draws anew. Every test clicks a menu item, then compares the dialog text, the Output
 * area or the vertex and edge tables with exact strings. A dialog must be answered by a watcher
 * registered before the click that opens it, since the modal dialog blocks that click until it
 * closes.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTextArea;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Generate Java code, Export Java class, About and the code examples, on the drawn graph
 * A-B (2.5, marked), B-C with A marked.
 */
class ExportTest {

    private Gui gui;

    @BeforeEach
    void drawGraph() throws Exception {
        gui = new Gui();
        ActorVertex a = gui.vertex(100, 100, "A");
        ActorVertex b = gui.vertex(200, 160, "B");
        ActorVertex c = gui.vertex(100, 220, "C");
        gui.edge(a, b);
        gui.edge(b, c);
        // A keeps its mark, and the first edge, A-B, gets weight 2.5 and a mark; the expected
        // strings below read these as true and 2.5.
        a.setMarked(true);
        gui.dp.getActorEdgeList().get(0).setWeight(2.5);
        gui.dp.getActorEdgeList().get(0).setMarked(true);
    }

    @AfterEach
    void close() throws Exception {
        gui.close();
    }

    /** the text of the dialog that the menu item opens, closed with its OK button */
    private String dialogText(String item) throws Exception {
        AtomicReference<String> text = new AtomicReference<>();
        // The click returns only after OK closes the dialog, and OK is pressed right after the
        // title and the first text area were stored, so text.get() is set by the return.
        Gui.answer(d -> {
            ArrayList<JTextArea> areas = new ArrayList<>();
            Gui.collect(d, JTextArea.class, areas);
            text.set(d.getTitle() + "\n" + areas.get(0).getText());
            Gui.press("OK").accept(d);
        });
        gui.click(item);
        return text.get();
    }

    @Test
    void generatedCodeBuildsTheDrawnGraph() throws Exception {
        // Vertices appear as v0 to v2 in table order and edges as e0, e1 in draw order; the unset
        // weight of B-C shows as 0.0, and the area's text ends with an empty line.
        assertEquals("Generated Java Code\n"
                + "Graph g = new Graph();\n"
                + "Vertex v0 = new Vertex(\"A\");\nv0.setMark(true);\ng.addVertex(v0);\n"
                + "Vertex v1 = new Vertex(\"B\");\nv1.setMark(false);\ng.addVertex(v1);\n"
                + "Vertex v2 = new Vertex(\"C\");\nv2.setMark(false);\ng.addVertex(v2);\n"
                + "Edge e0 = new Edge(v0, v1, 2.5);\ne0.setMark(true);\ng.addEdge(e0);\n"
                + "Edge e1 = new Edge(v1, v2, 0.0);\ne1.setMark(false);\ng.addEdge(e1);\n\n",
                dialogText("Generate Java code"));
    }

    @Test
    void exportedClassCompilesAndGivesTheDrawnGraph(@TempDir File dir) throws Exception {
        // The exported source is compiled with the test class path, which provides Graph, Vertex
        // and Edge; a result of 0 means it compiled.
        File java = new File(dir, "ExportedGraph.java");
        Gui.answer(Gui.choose(java));
        gui.click("Export Java class");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-cp", System.getProperty("java.class.path"), "-d", dir.getPath(), java.getPath()));
        try (URLClassLoader cl = new URLClassLoader(new URL[]{dir.toURI().toURL()})) {
            Class<?> c = cl.loadClass("ExportedGraph");
            Graph g = (Graph) c.getMethod("getGraph").invoke(c.getConstructor().newInstance());
            // Conversion needs the graph, two empty lists and the panel before convertGraphToLists
            // fills the lists, which then replace the panel's lists on the event thread.
            Conversion conversion = new Conversion(gui.app);
            conversion.setG(g);
            conversion.setAvl(new ArrayList<>());
            conversion.setAel(new ArrayList<>());
            conversion.setDP(gui.dp);
            conversion.convertGraphToLists();
            Gui.run(() -> {
                gui.dp.setActorVertexList(conversion.getAvl());
                gui.dp.setActorEdgeList(conversion.getAel());
                gui.app.syncTable();
            });
        }
        // The tables must match the drawn graph, so marks, weights and order survive export,
        // compile and conversion.
        assertEquals("1 A true; 2 B false; 3 C false", gui.rows(0));
        assertEquals("1 2.5 true A B; 2 0.0 false B C", gui.rows(1));
    }

    @Test
    void aboutShowsWhatTheProgramDoesAndItsVersion() throws Exception {
        String about = dialogText("About");
        assertTrue(about.startsWith("About\n"), about);
        assertTrue(about.contains("GGD v.2021b"), about);
        assertTrue(about.contains("graph editor"), about);
    }

    private String runExample(String item) throws Exception {
        gui.click(item);
        gui.click("RUN");
        return gui.code(1).getText();
    }

    @Test
    void exampleOneCreatesAGraph() throws Exception {
        // New Project asks for confirmation, so the Yes answer is registered before the click.
        Gui.answer(Gui.press("Yes"));
        gui.click("New Project");
        assertEquals("Compile OK\nGraph created\n", runExample("1: Create Graph"));
        assertEquals("1 A false; 2 B false; 3 C false; 4 D false", gui.rows(0));
        assertEquals("1 4.0 false A B; 2 2.5 false A C; 3 1.0 false B D; 4 3.0 false C D",
                gui.rows(1));
    }

    @Test
    void exampleTwoMarksEverySecondVertexAndEdge() throws Exception {
        gui.vertex(300, 250, "D");
        Gui.run(() -> gui.app.getActorVertexList().get(0).setMarked(false));
        Gui.run(() -> gui.app.getActorEdgeList().get(0).setMarked(false));
        assertEquals("Compile OK\nmarked vertex B\nmarked vertex D\n",
                runExample("2: Mark every second Vertex and Edge"));
        assertEquals("1 A false; 2 B true; 3 C false; 4 D true", gui.rows(0));
        assertEquals("1 2.5 false A B; 2 0.0 true B C", gui.rows(1));
    }

    @Test
    void exampleThreeVisitsDepthFirst() throws Exception {
        ActorVertex d = gui.vertex(300, 250, "D");
        // With D linked to A, the search from A takes B first (edge A-B), then C through B, and
        // only then D, giving A B C D.
        gui.edge(gui.dp.getActorVertexList().get(0), d);
        assertEquals("Compile OK\nDFS: A B C D\n", runExample("3: Depth first search"));
        assertEquals("1 A true; 2 B true; 3 C true; 4 D true", gui.rows(0));
    }
}
