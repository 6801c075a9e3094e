package B.p;

/**
 * The box of a node label, relative to the node's location.
 */
public class Dc {
    public final B.Q.p box;

    public Dc(final B.Q.p box) {
        this.box = box;
    }
}
