/**
 * Stand-in for the Vertex class of the school's standard graph and list classes, which no
 * registry serves. A vertex with an ID and a mark.
 */
public class Vertex {

    private final String id;
    private boolean mark = false;

    /**
     * an unmarked vertex with the ID pID
     * @param pID
     */
    public Vertex(String pID) {
        id = pID;
    }

    public String getID() {
        return id;
    }

    public void setMark(boolean pMark) {
        mark = pMark;
    }

    public boolean isMarked() {
        return mark;
    }
}
