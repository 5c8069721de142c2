import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class XMLFileAssist {

    private ArrayList<ActorVertex> actorVertexList;
    private ArrayList<ActorEdge> actorEdgeList;
    private JGraph myApp;

    public XMLFileAssist(JGraph pApp){
        this.myApp=pApp;
    }

    public ArrayList<ActorVertex> getActorVertexList() {
        return actorVertexList;
    }

    public ArrayList<ActorEdge> getActorEdgeList() {
        return actorEdgeList;
    }

    public void read(String filename){
        XMLDecoder dec = null;
        try {
            actorVertexList = new ArrayList<>();
            actorEdgeList = new ArrayList<>();
            dec = new XMLDecoder(new FileInputStream(filename));

            int vSize = (int) dec.readObject();
            for (int i = 0; i < vSize; i++) {
                actorVertexList.add((ActorVertex) dec.readObject());
            }
            int eSize = (int) dec.readObject();
            for (int i = 0; i < eSize; i++) {
                actorEdgeList.add((ActorEdge) dec.readObject());
            }
        } catch (IOException e) {
            myApp.newStatus("ERROR: Loading from disk");
        } finally {
            if (dec != null) {
                dec.close();
            }
        }
    }

    public void write(String filename, ArrayList<ActorVertex> pActorVertexList, ArrayList<ActorEdge> pActorEdgeList){
        XMLEncoder enc = null;
        try {
            enc = new XMLEncoder(new FileOutputStream(filename));

            // Knoten speichern
            enc.writeObject(pActorVertexList.size());
            for (int i = 0; i < pActorVertexList.size(); i++) {
                enc.writeObject(pActorVertexList.get(i));
            }

            // Pfeile speichern
            enc.writeObject(pActorEdgeList.size());
            for (int i = 0; i < pActorEdgeList.size(); i++) {
                enc.writeObject(pActorEdgeList.get(i));
            }
        } catch (IOException e) {
            myApp.newStatus("ERROR: Loading from disk. Maybe a version conflict. File format changed in v2021");
        } finally {
            if (enc != null) {
                enc.close();
            }
        }
    }
}
