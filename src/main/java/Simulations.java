/*
 * Animates graph traversals of g on a worker thread. run() dispatches on auswahl, which setAuswahl
 * sets beforehand, to a depth-first recursion or a queue-based breadth-first walk. Each walk
 * covers everything reachable from vStart, or stops once vEnd is reached. Each visit marks the
 * Vertex in g and every ActorVertex whose text equals its ID, pauses by a delay derived from
 * myApp's slider, and hands a repaint of dp and a table sync to the Swing event thread. The two
 * search variants share a found flag held in myApp, which run() clears again once a search ends.
 */
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

public class Simulations implements Runnable {

    /**
     * The same list object is marked here and handed back to dp through setActorVertexList before
     * each repaint.
     */
    private ArrayList<ActorVertex> actorVertexList;
    private ArrayList<ActorEdge> actorEdgeList;
    private JGraph myApp;
    private DrawPanel dp;
    private Graph g;
    /**
     * Chooses the run: 0 and 1 walk everything reachable from vStart depth-first or breadth-first,
     * and 2 and 3 do the same but stop at vEnd; it also indexes the button array in run()'s catch.
     */
    private int auswahl;
    private Vertex vStart;
    private Vertex vEnd;

    public Simulations(ArrayList<ActorVertex> actorVertexList, ArrayList<ActorEdge> actorEdgeList,
            DrawPanel dp, JGraph myApp, Graph g) {
        this.actorVertexList = actorVertexList;
        this.actorEdgeList = actorEdgeList;
        this.dp = dp;
        this.myApp = myApp;
        this.g = g;
    }

    /**
     * Must be called before the object is run, since run() reads these three fields; end only
     * matters for choices 2 and 3.
     */
    public void setAuswahl(int auswahl, Vertex start, Vertex end) {
        this.auswahl = auswahl;
        this.vStart = start;
        this.vEnd = end;
    }

    /**
     * Marks start, waits, shows it, then recurses into each neighbour that is still unmarked when
     * it is reached in g's neighbour list. It clears no marks first, so vertices already marked by
     * an earlier run count as visited and are skipped.
     */
    public void tiefenTraversierung(Vertex start) {

        try {
            start.setMark(true);
            // Delay in milliseconds: a slider value of 75 gives (100-75)*20 = 500 ms, and 100
            // gives none, so a higher slider means a faster animation.
            Thread.sleep((100 - myApp.getSliderValue()) * 20);
            // Marks every ActorVertex whose text equals the vertex ID, not just the first, so the
            // drawing matches the marks in g.
            for (int i = 0; i < actorVertexList.size(); i++) {
                if (actorVertexList.get(i).getText().equals(start.getID())) {
                    actorVertexList.get(i).setMarked(true);
                }
            }
            // Repaint and table sync are queued for the Swing event thread, while this thread
            // keeps walking and sleeping without touching components directly.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public synchronized void run() {
                    dp.setActorVertexList(actorVertexList);
                    dp.repaint();
                    myApp.syncTable();
                }

            });
            List<Vertex> nachbarn = g.getNeighbours(start);
            nachbarn.toFirst();
            while (nachbarn.hasAccess()) {
                // The mark is checked just before recursing, so a vertex reached through an
                // earlier branch is not entered a second time.
                if (nachbarn.getContent().isMarked() == false) {
                    tiefenTraversierung(nachbarn.getContent());
                }
                nachbarn.next();
            }

        } catch (InterruptedException ex) {
            Logger.getLogger(Simulations.class.getName()).log(Level.SEVERE, null, ex);
            myApp.newStatus("ERROR: Simulation DFS");
        }

    }

    /**
     * Stops spreading once myApp's found flag is set. The flag is set when start is end (by
     * reference), and every later call returns at once, including calls for siblings still waiting
     * in outer loops. The end vertex itself is still marked and shown before the recursion
     * unwinds.
     */
    public void tiefenTraversierung(Vertex start, Vertex end) {
        if (!myApp.getVGefunden()) {
            if (start == end) {
                myApp.setVGefunden(true);
            }
            try {
                start.setMark(true);
                Thread.sleep((100 - myApp.getSliderValue()) * 20);
                for (int i = 0; i < actorVertexList.size(); i++) {
                    if (actorVertexList.get(i).getText().equals(start.getID())) {
                        actorVertexList.get(i).setMarked(true);
                    }
                }
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public synchronized void run() {
                        dp.setActorVertexList(actorVertexList);
                        dp.repaint();
                        myApp.syncTable();
                    }

                });
                List<Vertex> nachbarn = g.getNeighbours(start);
                nachbarn.toFirst();
                while (nachbarn.hasAccess()) {
                    if (nachbarn.getContent().isMarked() == false) {
                        tiefenTraversierung(nachbarn.getContent(), end);
                    }
                    nachbarn.next();
                }

            } catch (InterruptedException ex) {
                Logger.getLogger(Simulations.class.getName()).log(Level.SEVERE, null, ex);
                myApp.newStatus("ERROR: Simulation DFS");
            }

        }
    }

    /**
     * Clears all vertex marks in g and all edge and vertex marks in the drawing, so each run
     * starts fresh. A neighbour is marked when it is enqueued, not when it is dequeued, so it
     * enters the queue at most once.
     */
    public void breitenTraversierung(Vertex start) {
        try {
            g.setAllVertexMarks(false);
            for (int i = 0; i < actorEdgeList.size(); i++) {
                actorEdgeList.get(i).setMarked(false);
            }
            for (int i = 0; i < actorVertexList.size(); i++) {
                actorVertexList.get(i).setMarked(false);
            }
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    dp.repaint();
                    myApp.syncTable();
                }

            });

            start.setMark(true);
            for (int i = 0; i < actorVertexList.size(); i++) {
                if (actorVertexList.get(i).getText().equals(start.getID())) {
                    actorVertexList.get(i).setMarked(true);
                }
            }
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public synchronized void run() {
                    dp.setActorVertexList(actorVertexList);
                    dp.repaint();
                    myApp.syncTable();
                }

            });
            Queue<Vertex> q = new Queue<>();
            q.enqueue(start);

            while (!q.isEmpty()) {
                // Neighbours are fetched for the front element before dequeue removes it.
                List<Vertex> tmpNeighbList = g.getNeighbours(q.front());
                q.dequeue();
                tmpNeighbList.toFirst();
                while (tmpNeighbList.hasAccess()) {
                    Vertex tmp = tmpNeighbList.getContent();

                    if (tmp.isMarked() == false) {
                        // The pause comes before each newly found vertex; start is shown without
                        // one.
                        Thread.sleep((100 - myApp.getSliderValue()) * 20);
                        for (int i = 0; i < actorVertexList.size(); i++) {
                            if (actorVertexList.get(i).getText().equals(tmp.getID())) {
                                actorVertexList.get(i).setMarked(true);
                            }
                        }
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public synchronized void run() {
                                dp.setActorVertexList(actorVertexList);
                                dp.repaint();
                                myApp.syncTable();
                            }

                        });
                        tmp.setMark(true);
                        q.enqueue(tmp);

                    }
                    tmpNeighbList.next();
                }

            }

        } catch (InterruptedException ex) {
            Logger.getLogger(Simulations.class.getName()).log(Level.SEVERE, null, ex);
            myApp.newStatus("ERROR: Simulation BFS");
        }
    }

    /**
     * Both loops stop once myApp's found flag is set, either because start is end or because end
     * turns up as a neighbour. In the neighbour case the mark check still follows, so end is
     * marked and shown in that pass, and the walk ends after that inner iteration.
     */
    public void breitenTraversierung(Vertex start, Vertex end) {
        try {
            g.setAllVertexMarks(false);
            for (int i = 0; i < actorEdgeList.size(); i++) {
                actorEdgeList.get(i).setMarked(false);
            }
            for (int i = 0; i < actorVertexList.size(); i++) {
                actorVertexList.get(i).setMarked(false);
            }
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    dp.repaint();
                    myApp.syncTable();
                }

            });

            start.setMark(true);
            for (int i = 0; i < actorVertexList.size(); i++) {
                if (actorVertexList.get(i).getText().equals(start.getID())) {
                    actorVertexList.get(i).setMarked(true);
                }
            }
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public synchronized void run() {
                    dp.setActorVertexList(actorVertexList);
                    dp.repaint();
                    myApp.syncTable();
                }

            });
            // If start is end the flag is set before the loop, so the while condition fails at
            // once and only start is shown.
            if (start == end) {
                myApp.setVGefunden(true);
            }
            Queue<Vertex> q = new Queue<>();
            q.enqueue(start);
            while (!q.isEmpty() && !myApp.getVGefunden()) {
                List<Vertex> tmpNeighbList = g.getNeighbours(q.front());
                q.dequeue();
                tmpNeighbList.toFirst();
                while (tmpNeighbList.hasAccess() && !myApp.getVGefunden()) {
                    Vertex tmp = tmpNeighbList.getContent();
                    if (tmp == end) {
                        myApp.setVGefunden(true);
                    }
                    if (tmp.isMarked() == false) {
                        Thread.sleep((100 - myApp.getSliderValue()) * 20);
                        for (int i = 0; i < actorVertexList.size(); i++) {
                            if (actorVertexList.get(i).getText().equals(tmp.getID())) {
                                actorVertexList.get(i).setMarked(true);
                            }
                        }
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public synchronized void run() {
                                dp.setActorVertexList(actorVertexList);
                                dp.repaint();
                                myApp.syncTable();
                            }

                        });
                        tmp.setMark(true);
                        q.enqueue(tmp);

                    }
                    tmpNeighbList.next();
                }

            }
        } catch (InterruptedException ex) {
            Logger.getLogger(Simulations.class.getName()).log(Level.SEVERE, null, ex);
            myApp.newStatus("ERROR: Simulation BFS");
        }
    }

    /**
     * Runs the walk chosen by auswahl, then re-enables that walk's button in myApp. For the
     * searches it also clears the found flag, so the next search starts with it false. An auswahl
     * outside 0 to 3 runs nothing.
     */
    @Override
    public void run() {
        try {
            if (auswahl == 0) {
                tiefenTraversierung(vStart);
                myApp.getjbDSAll().setEnabled(true);
            }
            if (auswahl == 1) {
                breitenTraversierung(vStart);
                myApp.getjbBSAll().setEnabled(true);
            }
            if (auswahl == 2) {
                tiefenTraversierung(vStart, vEnd);
                myApp.getjbDSOne().setEnabled(true);
                myApp.setVGefunden(false);
            }
            if (auswahl == 3) {
                breitenTraversierung(vStart, vEnd);
                myApp.getjbBSOne().setEnabled(true);
                myApp.setVGefunden(false);
            }
        } catch (Exception e){
            // e.g. no start vertex: the run's button comes back and a search resets its flag
            myApp.newStatus("ERROR: Simulation");
            // The array order matches auswahl 0 to 3, so the index picks the same button the
            // normal path would re-enable.
            JButton[] buttons = {myApp.getjbDSAll(), myApp.getjbBSAll(), myApp.getjbDSOne(), myApp.getjbBSOne()};
            buttons[auswahl].setEnabled(true);
            if (auswahl >= 2) {
                myApp.setVGefunden(false);
            }
        }
    }

}
