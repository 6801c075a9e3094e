package B.p;

/**
 * The label handler of the edge router: begin, setDirection, apply and end. It gives each label
 * its direction and counts the calls.
 */
public class LabelHandler {
    public int begun;
    public int applied;
    public int ended;

    public void begin(final LayoutGraph g) {
        begun++;
    }

    public void setDirection(final LayoutGraph g, final EdgeLabel label, final Direction dir) {
        label.dir = dir;
    }

    public void apply(final LayoutGraph g, final EdgeLabel label) {
        applied++;
    }

    public void end(final LayoutGraph g) {
        ended++;
    }
}
