/*
 * Saves and loads the drawn graph as a java.beans XML stream. write() emits the vertex count, each
 * ActorVertex, the edge count, then each ActorEdge, and read() decodes them back in that order
 * into fresh lists that the getters return. Before decoding, check() parses the file with SAX and
 * rejects any element or class, method or property attribute not found in ALLOWED. I/O errors are
 * reported through myApp's status line, while a rejected file reaches the caller as a
 * SAXException.
 */
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLFileAssist {

    /**
     * Null until read() runs, then replaced by new lists on each call.
     */
    private ArrayList<ActorVertex> actorVertexList;
    private ArrayList<ActorEdge> actorEdgeList;
    private JGraph myApp;
    /**
     * the elements, and the classes, methods and properties, that write() puts into a project
     * file; XMLDecoder builds and calls whatever a file names, so read() refuses any other
     */
    private static final Set<String> ALLOWED = Set.of(
            "java", "object", "void", "string", "int", "double", "boolean", "char", "null",
            "class=java.beans.XMLDecoder", "class=ActorVertex", "class=ActorEdge",
            "class=java.awt.Point", "method=getField", "method=set",
            "property=text", "property=point", "property=marked", "property=selected",
            "property=weight", "property=actorVertex0", "property=actorVertex1");

    public XMLFileAssist(JGraph pApp){
        this.myApp=pApp;
    }

    public ArrayList<ActorVertex> getActorVertexList() {
        return actorVertexList;
    }

    public ArrayList<ActorEdge> getActorEdgeList() {
        return actorEdgeList;
    }

    /**
     * The lists are replaced before check runs, so a rejected file leaves them empty rather than
     * holding the previous graph. The casts expect the order write() uses, and the counts are
     * taken from the file itself.
     */
    public void read(String filename) throws SAXException, ParserConfigurationException {
        XMLDecoder dec = null;
        try {
            actorVertexList = new ArrayList<>();
            actorEdgeList = new ArrayList<>();
            check(filename);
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

    /**
     * throws a SAXException when the file holds anything that write() does not put there
     * @param filename
     */
    private void check(String filename) throws IOException, SAXException, ParserConfigurationException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // a project file has no DOCTYPE, so none can pull in other files
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // startElement is called for each element. Each attribute must be one of the four
        // structural names the decoder uses for references and values, or a name=value pair in
        // ALLOWED: class=ActorVertex passes, while class=java.io.File fails.
        factory.newSAXParser().parse(new File(filename), new DefaultHandler() {
            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                boolean ok = ALLOWED.contains(qName);
                for (int i = 0; i < attributes.getLength(); i++) {
                    String name = attributes.getQName(i);
                    // Combined with and, so one disallowed attribute rejects the whole element.
                    ok = ok && (name.equals("id") || name.equals("idref") || name.equals("version") || name.equals("code")
                            || ALLOWED.contains(name + "=" + attributes.getValue(i)));
                }
                if (!ok) {
                    throw new SAXException("Not a project file: " + qName);
                }
            }
        });
    }

    /**
     * A count is written before each group so read() knows how many objects of each kind to decode
     * before the next count.
     */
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
            // Closing writes the end of the XML document; without it the file is left incomplete
            // and read() cannot parse it.
            if (enc != null) {
                enc.close();
            }
        }
    }
}
