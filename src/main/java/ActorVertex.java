import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.HashSet;

/**
 * A drawn vertex: a circle around its centre with its ID text inside. It is a bean, so that
 * XMLFileAssist can save and open it with XMLEncoder and XMLDecoder.
 */
public class ActorVertex {

    /**
     * every ID text a vertex took in this run, so that a new vertex gets an unused one
     */
    private static final HashSet<String> usedTexts = new HashSet<>();
    /**
     * the diameter of the drawn circle
     */
    private static final int SIZE = 30;
    private String text = "";
    private int x, y;
    private boolean marked = false;
    private boolean selected = false;

    /**
     * an empty vertex for XMLDecoder; it takes no ID
     */
    public ActorVertex() {
    }

    /**
     * a new vertex centred at (pX, pY) with an ID text that no vertex of this run holds:
     * A, B, ..., Z, AA, AB, ...
     * @param pX
     * @param pY
     */
    public ActorVertex(int pX, int pY) {
        x = pX;
        y = pY;
        int n = 0;
        String id;
        do {
            id = "";
            for (int i = n++; i >= 0; i = i / 26 - 1) {
                id = (char) ('A' + i % 26) + id;
            }
        } while (usedTexts.contains(id));
        setText(id);
    }

    public String getText() {
        return text;
    }

    public void setText(String pText) {
        text = pText;
        usedTexts.add(pText);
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
     * the x of the centre
     * @return
     */
    public int getX() {
        return x;
    }

    /**
     * the y of the centre
     * @return
     */
    public int getY() {
        return y;
    }

    /**
     * the centre; saved as the bean property point
     * @return
     */
    public Point getPoint() {
        return new Point(x, y);
    }

    public void setPoint(Point pPoint) {
        x = pPoint.x;
        y = pPoint.y;
    }

    public int getWidth() {
        return SIZE;
    }

    public int getHeight() {
        return SIZE;
    }

    /**
     * draws the circle with the ID: a marked vertex filled orange, a selected one with a thick
     * blue border
     * @param g
     */
    public void paint(Graphics2D g) {
        g.setColor(marked ? Color.ORANGE : Color.WHITE);
        g.fillOval(x - SIZE / 2, y - SIZE / 2, SIZE, SIZE);
        g.setColor(selected ? Color.BLUE : Color.BLACK);
        g.setStroke(new BasicStroke(selected ? 3 : 1));
        g.drawOval(x - SIZE / 2, y - SIZE / 2, SIZE, SIZE);
        g.setStroke(new BasicStroke(1));
        g.setColor(Color.BLACK);
        FontMetrics fm = g.getFontMetrics();
        g.drawString(text, x - fm.stringWidth(text) / 2, y + fm.getAscent() / 2 - 1);
    }
}
