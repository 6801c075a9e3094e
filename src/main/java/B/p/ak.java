package B.p;

/**
 * The label handler of the edge router: begin B, direction a(g, l, dir), apply a(g, l) and end
 * a_6. It gives each label its direction and counts the calls.
 */
public class ak {
    public int begun;
    public int applied;
    public int ended;

    public void B(final aq g) {
        begun++;
    }

    public void a(final aq g, final af label, final BT dir) {
        label.dir = dir;
    }

    public void a(final aq g, final af label) {
        applied++;
    }

    public void a_6(final aq g) {
        ended++;
    }
}
