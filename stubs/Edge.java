/**
 * Stand-in for the Edge class of the school's standard graph and list classes, which no
 * registry serves. An undirected, weighted edge between two vertices, with a mark.
 */
public class Edge {

    private final Vertex[] vertices;
    private double weight;
    private boolean mark = false;

    /**
     * an unmarked edge between pVertex and pAnotherVertex with the weight pWeight
     * @param pVertex
     * @param pAnotherVertex
     * @param pWeight
     */
    public Edge(Vertex pVertex, Vertex pAnotherVertex, double pWeight) {
        vertices = new Vertex[]{pVertex, pAnotherVertex};
        weight = pWeight;
    }

    /**
     * both ends of the edge, [0] and [1]
     * @return
     */
    public Vertex[] getVertices() {
        return new Vertex[]{vertices[0], vertices[1]};
    }

    public void setWeight(double pWeight) {
        weight = pWeight;
    }

    public double getWeight() {
        return weight;
    }

    public void setMark(boolean pMark) {
        mark = pMark;
    }

    public boolean isMarked() {
        return mark;
    }
}
