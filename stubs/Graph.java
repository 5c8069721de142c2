/**
 * Stand-in for the Graph class of the school's standard graph and list classes, which no
 * registry serves. An undirected, weighted graph whose vertices have unique IDs.
 */
public class Graph {

    private List<Vertex> vertices = new List<>();
    private List<Edge> edges = new List<>();

    /**
     * an empty graph
     */
    public Graph() {
    }

    /**
     * a new list of all vertices, in the order they were added
     * @return
     */
    public List<Vertex> getVertices() {
        return without(vertices, null);
    }

    /**
     * a new list of all edges, in the order they were added
     * @return
     */
    public List<Edge> getEdges() {
        return without(edges, null);
    }

    /**
     * the vertex with the ID pID, or null when the graph has none
     * @param pID
     * @return
     */
    public Vertex getVertex(String pID) {
        vertices.toFirst();
        while (vertices.hasAccess()) {
            if (vertices.getContent().getID().equals(pID)) {
                return vertices.getContent();
            }
            vertices.next();
        }
        return null;
    }

    /**
     * adds pVertex unless it is null or the graph holds a vertex with its ID
     * @param pVertex
     */
    public void addVertex(Vertex pVertex) {
        if (pVertex != null && pVertex.getID() != null && getVertex(pVertex.getID()) == null) {
            vertices.append(pVertex);
        }
    }

    /**
     * adds pEdge when both its vertices belong to the graph
     * @param pEdge
     */
    public void addEdge(Edge pEdge) {
        if (pEdge != null && contains(pEdge.getVertices()[0]) && contains(pEdge.getVertices()[1])) {
            edges.append(pEdge);
        }
    }

    /**
     * removes pVertex and every edge at it
     * @param pVertex
     */
    public void removeVertex(Vertex pVertex) {
        List<Edge> at = getEdges(pVertex);
        at.toFirst();
        while (at.hasAccess()) {
            removeEdge(at.getContent());
            at.next();
        }
        vertices = without(vertices, pVertex);
    }

    /**
     * removes pEdge
     * @param pEdge
     */
    public void removeEdge(Edge pEdge) {
        edges = without(edges, pEdge);
    }

    /**
     * sets the mark of every vertex to pMark
     * @param pMark
     */
    public void setAllVertexMarks(boolean pMark) {
        vertices.toFirst();
        while (vertices.hasAccess()) {
            vertices.getContent().setMark(pMark);
            vertices.next();
        }
    }

    /**
     * the vertex at the other end of each edge at pVertex
     * @param pVertex
     * @return
     */
    public List<Vertex> getNeighbours(Vertex pVertex) {
        List<Vertex> result = new List<>();
        List<Edge> at = getEdges(pVertex);
        at.toFirst();
        while (at.hasAccess()) {
            Vertex[] ends = at.getContent().getVertices();
            result.append(ends[0] == pVertex ? ends[1] : ends[0]);
            at.next();
        }
        return result;
    }

    /**
     * the edges that have pVertex as one of their ends
     */
    private List<Edge> getEdges(Vertex pVertex) {
        List<Edge> result = new List<>();
        edges.toFirst();
        while (edges.hasAccess()) {
            Vertex[] ends = edges.getContent().getVertices();
            if (ends[0] == pVertex || ends[1] == pVertex) {
                result.append(edges.getContent());
            }
            edges.next();
        }
        return result;
    }

    private boolean contains(Vertex pVertex) {
        return pVertex != null && getVertex(pVertex.getID()) == pVertex;
    }

    /**
     * a new list of pList's contents without pContent; with null, a copy of all of them, since
     * a List holds no null
     */
    private <T> List<T> without(List<T> pList, T pContent) {
        List<T> rest = new List<>();
        pList.toFirst();
        while (pList.hasAccess()) {
            if (pList.getContent() != pContent) {
                rest.append(pList.getContent());
            }
            pList.next();
        }
        return rest;
    }
}
