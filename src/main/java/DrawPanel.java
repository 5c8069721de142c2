/*
 * Draws and edits a graph of ActorVertex and ActorEdge objects held in two lists that the owning
 * JGraph supplies through setActorVertexList and setActorEdgeList. A press picks the vertex under
 * the pointer (setStartPoint), drags move it or the rubber-band end (setEndPoint), and clicks
 * select, toggle marks on double-click, finish a new edge, or open one of three popup menus for a
 * vertex, an edge or empty space. Every change is followed by repaint() and myApp.syncTable() so
 * the drawing and the table stay in step. Both lists start null, so both setters must run before
 * painting or mouse input; otherwise the calls throw and the catch blocks only post an error
 * through myApp.newStatus.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

public class DrawPanel extends JPanel implements MouseListener, MouseMotionListener{
          
    /**
     * Owning application, used only for syncTable() after edits and newStatus() for error
     * messages.
     */
    private JGraph myApp;
    //LIST OF VERTICES
    private ArrayList<ActorVertex> listV = null;
    //LIST OF EDGES
    private ArrayList<ActorEdge> listE = null;
    private int actX, actY;
    //SELECTED/ACTIVE EDGE/VERTEX
    private ActorEdge activeActorEdge = null;
    /**
     * Selected vertex; it is also the vertex a drag moves and, in edge mode, the vertex the new
     * edge ends at.
     */
    private ActorVertex activeActorVertex = null;
    /**
     * Start vertex of the edge being created, saved by startEdgeMode before clicks overwrite
     * activeActorVertex.
     */
    private ActorVertex oldActorVertex = null;
    //STATUS :: DRAGGING EVENT
    private boolean isDragging = false;
    /**
     * While true, mouse moves and drags shift the rubber-band end instead of a vertex, and
     * paintComponent draws that line.
     */
    private boolean isEdgeMode = false;
    //RIGHT MENUS
    private JPopupMenu popupVertex, popupEdge, popupPanel;
    //? :: DRAGGED LINES
    private int gumX1 = 0, gumY1 = 0, gumX2 = 0, gumY2 = 0;
    //? :: WHERE THE PANEL MENU WAS OPENED
    private Point popupPoint = new Point(0, 0);
    
    //CONSTRUCTOR
    public DrawPanel(JGraph pMyApp){
        // myApp is assigned first so that the catch block can report through it if any later setup
        // step throws.
        try{
            //ASSIGN TO MAIN ROUTINE
            myApp = pMyApp;
            //SET CANVAS PARAMETERS
            setBackground(Color.WHITE);
            //FORCE FOCUS
            setFocusable(true);
            setVisible(true);
            //LISTENER
            this.addMouseListener(this);
            // The panel is its own listener, so the mouse methods below receive every event on it.
            this.addMouseMotionListener(this);

/*****************************RIGHT CLICK MENUS***********************************************/
            //?: popup panel
            popupPanel = new JPopupMenu("Actions");
            //New vertex
            JMenuItem newV = new JMenuItem("New Vertex");
            newV.addActionListener(new ActionListener(){
                // The vertex goes where the pointer is when the item fires, not where the menu was
                // opened, unless the pointer is off the panel then, e.g. over a part of the menu
                // that reaches past it.
                public void actionPerformed(ActionEvent e){
                    //ADD NEW VERTEX ON MOUSE POSITION
                    Point p = getMousePosition();
                    if(p == null){
                        p = popupPoint;
                    }
                    ActorVertex a = new ActorVertex((int)p.getX(), (int)p.getY());
                    listV.add(a);
                    //REFRESH TABLE
                    myApp.syncTable();
                    //REPAINT
                    repaint();
                }
            });
            popupPanel.add(newV);
            add(popupPanel);

            //?: popup vertex
            popupVertex = new JPopupMenu("Actions");
            JMenuItem mark = new JMenuItem("Toggle Mark");
            //?: change vertex ID
            JTextField id = new JTextField("");
            id.setColumns(8);
            JMenuItem edge = new JMenuItem("New Edge");
            JMenuItem rm = new JMenuItem("Remove");
            //CHANGE ID TEXT
            id.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    if(listV.size()>0 && activeActorVertex!=null){
                        // idExists checks every vertex, the selected one included, so re-entering
                        // a vertex's current ID is also rejected; a rejected ID only clears the
                        // field.
                        if(idExists(id.getText())==false){
                            activeActorVertex.setText(id.getText());
                            id.setText("");
                            //REFRESH TABLE
                            myApp.syncTable();
                            //REPAINT
                            repaint();
                        }
                        else{
                            //THAT NODE ID ALREADY EXISTS...
                            id.setText("");
                            repaint();
                        }
                    }
                }
            });
            mark.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    if(listV.size()>0 && activeActorVertex!=null){
                        activeActorVertex.toggleMark();
                        //REFRESH TABLE
                        myApp.syncTable();
                        //REPAINT
                        repaint();
                    }
                }
            });
            edge.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    startEdgeMode();
                }
            });
            rm.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    removeSelectedVertex();
                }
            });
            //SET MENU PARAMETERS
            popupVertex.add(mark);
            // The text field sits inside a submenu, so it shows when the "Change ID" entry is
            // opened.
            JMenu jmID = new JMenu("Change ID");
            popupVertex.add(jmID);
            jmID.add(id);
            popupVertex.add(edge);
            popupVertex.add(rm);
            add(popupVertex);
            
            /*?: popup edge*/
            popupEdge = new JPopupMenu("Actions");
            JMenuItem markE = new JMenuItem("Toggle Mark");
            //?: change edge texts
            JTextField weightE = new JTextField("");
            weightE.setColumns(8);
            JMenuItem rmE = new JMenuItem("Remove");
            
            //CHANGE WEIGHT TEXT
            weightE.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    if((listE.size() > 0 && activeActorEdge != null)) {
                        try{
                            // Text that is not a number sets the weight to 0.0 rather than keeping
                            // the old one; for example "2.5" gives 2.5 and "abc" gives 0.0.
                            activeActorEdge.setWeight(Double.parseDouble(weightE.getText()));
                        }
                        catch(Exception ex){
                            activeActorEdge.setWeight(0.0);
                        }
                        weightE.setText("");
                        //REFRESH TABLE
                        myApp.syncTable();
                        //REPAINT
                        repaint();
                    }
                }
            });
            markE.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    if(listE.size()>0 && activeActorEdge!=null){
                        activeActorEdge.toggleMark();
                        //REFRESH TABLE
                        myApp.syncTable();
                        //REPAINT
                        repaint();
                    }
                }
            });
            rmE.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    removeSelectedEdge();
                }
            });
            //SET MENU PARAMETERS
            popupEdge.add(markE);
            JMenu jmWeightE = new JMenu("Change weight");
            popupEdge.add(jmWeightE);
            jmWeightE.add(weightE);
            popupEdge.add(rmE);
            add(popupEdge);
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing initialization");
        } 
    }
    
    //REMOVE SELECTED EDGE
    public void removeSelectedEdge(){
        // The selection is cleared after removal so that later menu actions cannot act on an edge
        // that is no longer in the list.
        try{
            if(listE.size() > 0 && activeActorEdge != null){
                listE.remove(activeActorEdge);
                activeActorEdge = null;
                //REFRESH TABLE
                myApp.syncTable();
                //REPAINT
                repaint();
            }
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing edge remove");
        }
    }
    
    //CREATE EDGE BETWEEN TWO NODES
    public void startEdgeMode(){
        try{
            // Needs a selected vertex; the rubber band starts at that vertex's position and ends
            // at the current pointer position until mouse moves update it.
            if(listV.size()>0 && activeActorVertex!=null){
                isEdgeMode = true;
                oldActorVertex = activeActorVertex;
                gumX1 = activeActorVertex.getX();
                gumY1 = activeActorVertex.getY(); 
                gumX2 = (int)getMousePosition().getX();
                gumY2 = (int)getMousePosition().getY();
                repaint();
            }
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing dragged edge");
        }
    }
    
    //STOP EDGE CREATION
    public void stopEdgeMode(){
        // Leaves edge mode without adding an edge; the repaint removes the rubber-band line.
        isEdgeMode=false;
        repaint();
    }
    
    //REMOVE SELECTED NODE
    public void removeSelectedVertex(){
        try{
            //CONDITION
            if(listV.size() > 0 && activeActorVertex != null){
                //CHECK IF ANY OF THE EDGES CONNECTED TO THE NODE... THEN REMOVE
                if(listE.size() > 0){
                    // Edges are collected first and removed afterwards, because removing by index
                    // inside the loop would shift the list; for example with matching edges at 0
                    // and 1, removing 0 moves the other to 0 and i=1 would skip it.
                    ArrayList<ActorEdge> tmp = new ArrayList<ActorEdge>();
                    for(int i = 0; i < listE.size(); i++){
                        if(listE.get(i).getActorVertices()[0].equals(activeActorVertex) || listE.get(i).getActorVertices()[1].equals(activeActorVertex)){
                            //ADD TO TEMP ARRAY
                            tmp.add(listE.get(i));
                        }
                    }
                    //REMOVE THE TEMP ARRAY
                    for(int i = 0; i < tmp.size(); i++){
                        listE.remove(tmp.get(i));
                    }
                }
                //REMOVE THE NODE
                listV.remove(activeActorVertex);
                //REPAINT
                repaint();
            }
            // The selection is cleared and the table synced even when no vertex was removed.
            activeActorVertex = null; activeActorEdge = null;
            //REFRESH TABLE
            myApp.syncTable();
            //REPAINT
            repaint();
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing remove vertex");
        }
    }
    
    //     SET/GET FUNCTIONS
    public void setActorVertexList(ArrayList<ActorVertex> plist){
        // The panel stores the caller's list itself, so later changes here show through the
        // caller's reference; the old selection is dropped because it may not belong to the new
        // list.
        listV = plist;
        activeActorVertex = null; activeActorEdge = null;
        repaint();
    }
    public void setActorEdgeList(ArrayList<ActorEdge> plist){
        listE = plist;
        activeActorVertex = null; activeActorEdge = null;
        repaint();
    }
    /**
     * Returns the live list the panel edits, not a copy.
     */
    public ArrayList<ActorVertex> getActorVertexList(){
        return listV;
    }
    public ArrayList<ActorEdge> getActorEdgeList(){
        return listE;
    }
    public ActorVertex getSelectedActorVertex(){
        return activeActorVertex;
    }
    public ActorEdge getSelectedActorEdge(){
        return activeActorEdge;
    }
    /**
     * Sets only the field; the actors' own selected flags and the drawing are not changed until
     * the next lookup or repaint.
     */
    public void setSelectedActorVertex(ActorVertex pSAV){
        activeActorVertex = pSAV;
    }
    public void setSelectedActorEdge(ActorEdge pSAE){
        activeActorEdge = pSAE;
    }
    //end GET FUNCTIONS
    
    @Override
    //PAINT TO CANVAS
    public void paintComponent(Graphics g){
        try{
            super.paintComponent(g);
            //BETTER GRAPHICS 2D
            Graphics2D g2 = (Graphics2D) g;
            
            //CONTROL QUALITY
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

            //? :: REFRESH
            g2.setColor(Color.WHITE);
            // The whole panel is filled white each time, so nothing from the previous frame
            // survives.
            g2.fillRect(0, 0, this.getWidth(), this.getHeight());
            
/****************PAINTING EACH EDGES & VERTICES TO CANVAS****************************/      
            
                //*EDGES FIRST*
            // Edges are painted first so that vertices are drawn over the line ends.
            for(int i = 0; i < listE.size(); i++){
                listE.get(i).paint(g2);
            }
            
                //*VERTEX PAINT*
            for(int i = 0; i < listV.size(); i++){
                listV.get(i).paint(g2);
            }
            
            //DRAWING GUMLIKE DRAGGING LINES
            if(isEdgeMode){
                // Drawn last so the line appears over edges and vertices.
                drawGumLine(g2);
            }
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing content");
        } 
    }
    
    //DRAW VERTEX CONNECTION
    private void drawGumLine(Graphics2D g){
        try{
            g.drawLine(gumX1, gumY1, gumX2, gumY2);
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing dragged lines");
        } 
    }
    
    //GET TARGETED NODE
    public ActorVertex getSelectedActorVertex(Point pPoint){
        try{
            //CLEAR AND DESELECT
            deselectActors();
            // The flags are already cleared at this point, so even an empty list leaves nothing
            // selected.
            if(listV.size() <= 0){
                return null;
            }
            //else CHECK MINIMAL DISTANCE
            double minDist = Double.MAX_VALUE;
            int minPos = -1;
            for(int i = 0; i < listV.size(); i++){
                ActorVertex a = listV.get(i);
                double tmpDist = a.getPoint().distance(pPoint);
                //CHECK IN RANGE
                if(tmpDist < Integer.max(a.getWidth()/2,a.getHeight()/2)){
                    if(tmpDist < minDist){
                        minDist = tmpDist;
                        minPos = i;
                    }
                }
            }
            // No vertex in range: every actor stays deselected and null is returned.
            if(minPos == -1){
                return null;
            }
            //NODE FOUND :))
            listV.get(minPos).setSelected(true);
            return listV.get(minPos);
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing selected vertex");
        }
        return null;
    }
    
    //GET EDGE BETWEEN NODES
    public ActorEdge getSelectedActorEdge(Point pPoint){
        try{
            //CLEAR AND DESELECT
            deselectActors();
            //CHECK EDGES
            if(listE.size() > 0){
                //SEARCH FOR EDGE IN SIZE
                for(int i = 0; i < listE.size(); i++){
                    ActorEdge tmp = listE.get(i);
                    //GET VERTEX DATA
                    float x1 = tmp.getActorVertices()[0].getX();
                    float y1 = tmp.getActorVertices()[0].getY();
                    float x2 = tmp.getActorVertices()[1].getX();
                    float y2 = tmp.getActorVertices()[1].getY();
                    //SOLVE FOR MOUSE
                    float d = (float)Line2D.ptSegDist(x1, y1, x2, y2, pPoint.getX(), pPoint.getY());
                    // The pointer must lie within 15 px of the line between both end points, so
                    // that level and upright edges are hit too, and outside both vertices' hit
                    // radii. The first matching edge in list order wins, not the closest.
                    if(d < 15 && pPoint.distance(x1,y1) > Integer.max(tmp.getActorVertices()[0].getWidth()/2,tmp.getActorVertices()[0].getHeight()/2) && pPoint.distance(x2,y2) > Integer.max(tmp.getActorVertices()[1].getWidth()/2,tmp.getActorVertices()[1].getHeight()/2)){
                        tmp.setSelected(true);
                        return tmp;
                    }
                }
            }
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing selected edge");
        }
        return null;
    }
    
    //DESELECT NODES AND EDGES
    public void deselectActors(){
        if(listE.size() > 0){
            for(int i = 0; i < listE.size(); i++){
               listE.get(i).setSelected(false);
            }
        }
        if(listV.size() > 0){
            for(int i = 0; i < listV.size(); i++){
                listV.get(i).setSelected(false);
             }   
        }
    }
    
    //SET ORIGIN POINT
    public void setStartPoint(Point pPoint)
    {
        try{
            // With no vertices the selection is left as it was; otherwise a press on empty space
            // sets it to null, so a following drag moves nothing.
            if(listV.size() > 0){
                activeActorVertex = getSelectedActorVertex(pPoint);
            }
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing start dragging");
        }
    }
    
    //VERTEX DESTINATION
    public void setEndPoint(Point pPoint){
        try{
            //GUM LINE
            if(isEdgeMode){
                gumX2 = (int)pPoint.getX();
                gumY2 = (int)pPoint.getY();
            }
            //ELSE DRAGGING NODES
            else{
                if(listV.size()>0 && activeActorVertex!=null){
                    // The vertex is moved so that its point is at the pointer, not by the drag
                    // offset.
                    activeActorVertex.setPoint(pPoint);
                }
            }
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing stop dragging");
        } 
    }
    
    //RIGHT MENUS
    public void makePopupVertex(Point pPoint){
        popupVertex.show(this, (int)pPoint.getX(), (int)pPoint.getY());
    }
    public void makePopupEdge(Point pPoint){
        popupEdge.show(this, (int)pPoint.getX(), (int)pPoint.getY());
    }
    public void makePopupPanel(Point pPoint){
        // Remembered so that "New Vertex" can fall back to it when the pointer is off the panel.
        popupPoint = pPoint;
        popupPanel.show(this, (int)pPoint.getX(), (int)pPoint.getY());
    }
    
    @Override
    public void mouseEntered(MouseEvent me){
        
    }
    
    @Override
    public void mouseExited(MouseEvent me){
        
    }
    
    @Override
    public void mouseMoved(MouseEvent e){
        //GUM LINES
        if(isEdgeMode){
            // Moves without a button pressed only matter while an edge is being created.
            setEndPoint(e.getPoint());
            repaint();
        }
    }
    
    @Override
    public void mouseClicked(MouseEvent e){
        // mousePressed runs before this, so setStartPoint has already set activeActorVertex to the
        // vertex under the pointer or to null.
        try{
            requestFocus();
            //* LEFT MOUSE BUTTON *
            if(e.getButton() == MouseEvent.BUTTON1){
                //VERTEX DESTINATION
                if(isEdgeMode){
                    // Because of that earlier press, a click on empty space in edge mode leaves
                    // activeActorVertex null and nothing happens.
                    if(listV.size()>0 && activeActorVertex!=null){
                        activeActorVertex = getSelectedActorVertex(e.getPoint());
                        //FOUND VERTEX
                        if(activeActorVertex != null && oldActorVertex != activeActorVertex){
                            //TRY TO CREATE NEW EDGE
                            //EDGE EXISTS/NEW
                            if(edgeExists(oldActorVertex,activeActorVertex)==false){
                                ActorEdge aeNew = new ActorEdge(oldActorVertex,activeActorVertex);
                                listE.add(aeNew);
                                // Edge mode ends only after an edge has been added.
                                isEdgeMode=false;
                                //REFRESH TABLE
                                myApp.syncTable();
                            }
                        }
                    }
                }
                else{
                    //CHECKING EDGES 
                    if(listE.size() > 0){
                        // Edges are tested before vertices, and a vertex is tested only when no
                        // edge was hit; edge hits exclude points inside vertex radii, so clicks on
                        // a vertex still reach the vertex branch.
                        activeActorEdge = getSelectedActorEdge(e.getPoint());
                        //DOUBLE CLICK :)
                        if(activeActorEdge != null && e.getClickCount()>= 2){
                            //EDGE MARK EVENT
                            activeActorEdge.toggleMark();
                            //REFRESH TABLE
                            myApp.syncTable();
                        }
                    }
                    //CHECKING NODE
                    if(listV.size()>0 && activeActorEdge==null){
                        activeActorVertex=getSelectedActorVertex(e.getPoint());
                        //DOUBLE CLICK :)
                        if(activeActorVertex!= null && e.getClickCount()>=2){
                            //VERTEX MARK EVENT
                            activeActorVertex.toggleMark();
                            //REFRESH TABLE
                            myApp.syncTable();
                        }
                    }
                }            
            }
            //* RIGHT MOUSE BUTTON *
            else if(e.getButton() == MouseEvent.BUTTON3){
                // Right-click uses the same priority, edge then vertex, and opens the panel menu
                // only when neither was hit.
                if(listE.size() > 0){
                    activeActorEdge = getSelectedActorEdge(e.getPoint());
                    //RIGHT CLICK EDGE
                    if(activeActorEdge != null){
                        makePopupEdge(e.getPoint());
                    }
                }
                //CHECK VERTEX 
                if(listV.size() > 0 && activeActorEdge == null){
                    activeActorVertex = getSelectedActorVertex(e.getPoint());
                    //VERTEX EXISTS :)
                    if(activeActorVertex != null){
                        //SHOW VERTEX MENU
                        makePopupVertex(e.getPoint());
                    }
                }
                //RIGHT CLICK AT PANEL
                if(activeActorEdge==null && activeActorVertex==null){
                    makePopupPanel(e.getPoint());
                }
            }
            //REPAINT
            repaint();
            //REFRESH TABLE
            myApp.syncTable();
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing / mouse click");
        } 
    }
    
    //EDGE CHECKING
    public boolean edgeExists(ActorVertex v0, ActorVertex v1){
        // Treats edges as undirected: (v0,v1) and (v1,v0) both count. The scan always runs to the
        // end and returns false for an empty list.
        boolean b = false;
        for(int i = 0; i < listE.size(); i++){
            ActorEdge tmp = listE.get(i);
            if((tmp.getActorVertex0().equals(v0) && tmp.getActorVertex1().equals(v1)) || (tmp.getActorVertex1().equals(v0) && tmp.getActorVertex0().equals(v1))){
                b = true;
            }
        }
        return b;
    }
    
    //CHECK VERTEX DATA
    public boolean idExists(String pText){
        // Compares with String.equals, so IDs that differ only in case count as different.
        boolean b = false;
        for(int i = 0; i < listV.size(); i++){
            ActorVertex tmp = listV.get(i);
            if(tmp.getText().equals(pText)){
                b = true;
            }
        }
        return b;
   }
    
    @Override
    //MOUSE PRESS EVENT
    public void mousePressed(MouseEvent e){
        try{
            // Focus request works because the constructor made the panel focusable.
            requestFocus();
            //SET STARTING POINT
            setStartPoint(e.getPoint());
            //REPAINT
            repaint();
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing mouse press");
        } 
    }
    
    @Override
    //DRAG EVENT
    public void mouseDragged(MouseEvent e){
        try{
            // The flag lets mouseReleased tell a drag from a plain click, so the table is synced
            // only after a drag.
            isDragging = true;
            setEndPoint(e.getPoint());
            //REPAINT
            repaint();
        
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing mouse drag event");
        }
    }
    
    @Override
    public void mouseReleased(MouseEvent e){
        try{
            /*IF DRAGGING*/            
            if(isDragging){
                // The release point is applied once more, moving the vertex or the rubber-band end
                // to where the button was let go.
                isDragging = false;
                //SET DESTINATION
                setEndPoint(e.getPoint());
                //REPAINT
                repaint();
                //REFRESH TABLE
                myApp.syncTable();
            }
        }
        catch(Exception statusEx){
            myApp.newStatus("ERROR: Drawing mouse release");
        }
    }
}
