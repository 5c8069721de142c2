import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A drawn, undirected edge between two ActorVertex objects, with a weight. It is a bean, so that
 * XMLFileAssist can save and open it with XMLEncoder and XMLDecoder; its ends are saved as
 * references to the saved vertices.
 */
public class ActorEdge {

    private ActorVertex actorVertex0;
    private ActorVertex actorVertex1;
    private double weight = 0.0;
    private boolean marked = false;
    private boolean selected = false;

    /**
     * an edge without ends for XMLDecoder
     */
    public ActorEdge() {
    }

    /**
     * an edge between pV0 and pV1 with the weight 0.0
     * @param pV0
     * @param pV1
     */
    public ActorEdge(ActorVertex pV0, ActorVertex pV1) {
        actorVertex0 = pV0;
        actorVertex1 = pV1;
    }

    /**
     * both ends, [0] and [1]
     * @return
     */
    public ActorVertex[] getActorVertices() {
        return new ActorVertex[]{actorVertex0, actorVertex1};
    }

    public ActorVertex getActorVertex0() {
        return actorVertex0;
    }

    public void setActorVertex0(ActorVertex pV0) {
        actorVertex0 = pV0;
    }

    public ActorVertex getActorVertex1() {
        return actorVertex1;
    }

    public void setActorVertex1(ActorVertex pV1) {
        actorVertex1 = pV1;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double pWeight) {
        weight = pWeight;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean pMarked) {
        marked = pMarked;
    }

    public void toggleMark() {
        marked = !marked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean pSelected) {
        selected = pSelected;
    }

    /**
     * draws the line between both centres and the weight at its middle: a marked edge thick and
     * orange, a selected one blue
     * @param g
     */
    public void paint(Graphics2D g) {
        g.setColor(selected ? Color.BLUE : marked ? Color.ORANGE : Color.BLACK);
        g.setStroke(new BasicStroke(marked ? 4 : selected ? 2 : 1));
        g.drawLine(actorVertex0.getX(), actorVertex0.getY(), actorVertex1.getX(), actorVertex1.getY());
        g.setStroke(new BasicStroke(1));
        g.setColor(Color.BLACK);
        g.drawString(String.valueOf(weight), (actorVertex0.getX() + actorVertex1.getX()) / 2 + 4,
                (actorVertex0.getY() + actorVertex1.getY()) / 2 - 4);
    }
}
