/**
 * The text of the About dialog.
 */
public class AboutText {

    /**
     * Builds the text anew on each call, so the last line reports the Java version of the running
     * JVM, read from the java.version system property.
     */
    public static String getText() {
        // Each \n\n leaves a blank line between the heading, the feature list and the version
        // line.
        return "Graphical Graph Designer - GGD v.2021b\n\n"
                + "A graph editor for teaching:\n"
                + "- Design: draw vertices and edges, mark them, set their IDs and weights,\n"
                + "  save and open projects as XML, generate Java code for the drawn graph.\n"
                + "- Simulate: watch depth first and breadth first search run on the graph.\n"
                + "- Code: write Java with the classes Graph, Vertex, Edge, List and Queue,\n"
                + "  run it on the drawn graph and see its changes in the drawing.\n\n"
                + "Running on Java " + System.getProperty("java.version");
    }
}
