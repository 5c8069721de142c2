/**
 * The code examples of Help > Code examples. Each one is the body of the Code view's RunCode
 * class: a public void run() that uses g, print, println and update.
 */
public class CodeExamples {

    /**
     * 1: Create Graph
     * @return
     */
    public static String getEx1() {
        // Assigning a new Graph to g replaces the graph g held. The four edges form the cycle
        // A-B-D-C-A with weights 4.0, 2.5, 1.0 and 3.0, so every vertex gets two neighbours. The
        // \t and \n escapes give the tabs and line breaks of the editor text.
        return "/**\n"
                + " * Example 1: Create Graph\n"
                + " * builds a small weighted graph and draws it with update()\n"
                + " */\n\n"
                + "public void run() {\n"
                + "\tg = new Graph();\n"
                + "\tVertex a = new Vertex(\"A\");\n"
                + "\tVertex b = new Vertex(\"B\");\n"
                + "\tVertex c = new Vertex(\"C\");\n"
                + "\tVertex d = new Vertex(\"D\");\n"
                + "\tg.addVertex(a);\n"
                + "\tg.addVertex(b);\n"
                + "\tg.addVertex(c);\n"
                + "\tg.addVertex(d);\n"
                + "\tg.addEdge(new Edge(a, b, 4.0));\n"
                + "\tg.addEdge(new Edge(a, c, 2.5));\n"
                + "\tg.addEdge(new Edge(b, d, 1.0));\n"
                + "\tg.addEdge(new Edge(c, d, 3.0));\n"
                + "\tupdate();\n"
                + "\tprintln(\"Graph created\");\n"
                + "}";
    }

    /**
     * 2: Mark every second Vertex and Edge
     * @return
     */
    public static String getEx2() {
        // i counts every element from 0, so i % 2 == 1 picks positions 1, 3, 5, and so on: for
        // vertices A, B, C, D it marks B and D. i is reset to 0 before the edge loop, so edges are
        // counted on their own. Each loop follows the List cursor steps toFirst, hasAccess,
        // getContent and next; without next the loop never leaves the first element.
        return "/**\n"
                + " * Example 2: Mark every second Vertex and Edge\n"
                + " */\n\n"
                + "public void run() {\n"
                + "\tList<Vertex> vertices = g.getVertices();\n"
                + "\tint i = 0;\n"
                + "\tvertices.toFirst();\n"
                + "\twhile (vertices.hasAccess()) {\n"
                + "\t\tif (i % 2 == 1) {\n"
                + "\t\t\tvertices.getContent().setMark(true);\n"
                + "\t\t\tprintln(\"marked vertex \" + vertices.getContent().getID());\n"
                + "\t\t}\n"
                + "\t\ti++;\n"
                + "\t\tvertices.next();\n"
                + "\t}\n"
                + "\tList<Edge> edges = g.getEdges();\n"
                + "\ti = 0;\n"
                + "\tedges.toFirst();\n"
                + "\twhile (edges.hasAccess()) {\n"
                + "\t\tif (i % 2 == 1) {\n"
                + "\t\t\tedges.getContent().setMark(true);\n"
                + "\t\t}\n"
                + "\t\ti++;\n"
                + "\t\tedges.next();\n"
                + "\t}\n"
                + "}";
    }

    /**
     * 3: Depth first search
     * @return
     */
    public static String getEx3() {
        // The marks serve as visited flags, so run clears them first; a vertex marked beforehand
        // would otherwise be skipped. Only vertices reachable from the first vertex are printed,
        // and an empty graph prints nothing. The visiting order follows the order getNeighbours
        // returns: on the path A-B-C with A first, the output is DFS: A B C.
        return "/**\n"
                + " * Example 3: Depth first search\n"
                + " * starts at the first vertex and prints the IDs in visiting order\n"
                + " */\n\n"
                + "public void run() {\n"
                + "\tg.setAllVertexMarks(false);\n"
                + "\tList<Vertex> vertices = g.getVertices();\n"
                + "\tvertices.toFirst();\n"
                + "\tif (vertices.hasAccess()) {\n"
                + "\t\tprint(\"DFS:\");\n"
                + "\t\tdepthFirstSearch(vertices.getContent());\n"
                + "\t\tprintln(\"\");\n"
                + "\t}\n"
                + "}\n\n"
                + "public void depthFirstSearch(Vertex v) {\n"
                + "\tv.setMark(true);\n"
                + "\tprint(\" \" + v.getID());\n"
                + "\tList<Vertex> neighbours = g.getNeighbours(v);\n"
                + "\tneighbours.toFirst();\n"
                + "\twhile (neighbours.hasAccess()) {\n"
                + "\t\tif (!neighbours.getContent().isMarked()) {\n"
                + "\t\t\tdepthFirstSearch(neighbours.getContent());\n"
                + "\t\t}\n"
                + "\t\tneighbours.next();\n"
                + "\t}\n"
                + "}";
    }
}
