import java.util.ArrayList;

/**
 * Converts between the drawn lists of ActorVertex and ActorEdge objects and the Graph that the
 * simulations and the Code view work on. Vertices are matched by ID: an ActorVertex's text is
 * its Vertex's ID.
 */
public class Conversion {

    private JGraph myApp;
    private ArrayList<ActorVertex> avl;
    private ArrayList<ActorEdge> ael;
    private Graph g;
    private DrawPanel dp;

    public Conversion(JGraph pApp) {
        myApp = pApp;
    }

    public void setAvl(ArrayList<ActorVertex> pAvl) {
        avl = pAvl;
    }

    public void setAel(ArrayList<ActorEdge> pAel) {
        ael = pAel;
    }

    public void setG(Graph pG) {
        g = pG;
    }

    public void setDP(DrawPanel pDP) {
        dp = pDP;
    }

    public ArrayList<ActorVertex> getAvl() {
        return avl;
    }

    public ArrayList<ActorEdge> getAel() {
        return ael;
    }

    public Graph getG() {
        return g;
    }

    /**
     * builds g from the lists: a Vertex per ActorVertex, an Edge per ActorEdge, with their marks
     * and weights
     */
    public void convertListsToGraph() {
        try {
            g = new Graph();
            for (int i = 0; i < avl.size(); i++) {
                Vertex v = new Vertex(avl.get(i).getText());
                v.setMark(avl.get(i).isMarked());
                g.addVertex(v);
            }
            for (int i = 0; i < ael.size(); i++) {
                ActorEdge a = ael.get(i);
                Edge e = new Edge(g.getVertex(a.getActorVertex0().getText()),
                        g.getVertex(a.getActorVertex1().getText()), a.getWeight());
                e.setMark(a.isMarked());
                g.addEdge(e);
            }
        } catch (Exception e) {
            myApp.newStatus("ERROR: Conversion to Graph");
        }
    }

    /**
     * builds new lists from g: a vertex the old lists hold keeps its ActorVertex and place, a new
     * one is placed inside the drawing panel as Edit > New Vertex places one
     */
    public void convertGraphToLists() {
        try {
            ArrayList<ActorVertex> newAvl = new ArrayList<>();
            List<Vertex> vertices = g.getVertices();
            vertices.toFirst();
            while (vertices.hasAccess()) {
                Vertex v = vertices.getContent();
                ActorVertex a = find(avl, v.getID());
                if (a == null) {
                    a = new ActorVertex(
                            (int) (Math.random() * (dp.getWidth() - 100) + 50),
                            (int) (Math.random() * (dp.getHeight() - 100) + 50));
                    a.setText(v.getID());
                }
                a.setMarked(v.isMarked());
                newAvl.add(a);
                vertices.next();
            }
            ArrayList<ActorEdge> newAel = new ArrayList<>();
            List<Edge> edges = g.getEdges();
            edges.toFirst();
            while (edges.hasAccess()) {
                Edge e = edges.getContent();
                ActorEdge a = new ActorEdge(find(newAvl, e.getVertices()[0].getID()),
                        find(newAvl, e.getVertices()[1].getID()));
                a.setWeight(e.getWeight());
                a.setMarked(e.isMarked());
                newAel.add(a);
                edges.next();
            }
            avl = newAvl;
            ael = newAel;
        } catch (Exception e) {
            myApp.newStatus("ERROR: Conversion to Lists");
        }
    }

    /**
     * the ActorVertex in pList whose text is pID, or null
     */
    private ActorVertex find(ArrayList<ActorVertex> pList, String pID) {
        for (int i = 0; i < pList.size(); i++) {
            if (pList.get(i).getText().equals(pID)) {
                return pList.get(i);
            }
        }
        return null;
    }
}
