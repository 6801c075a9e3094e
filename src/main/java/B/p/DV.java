package B.p;

/**
 * The placed box of an edge label.
 */
public class DV {
    public final B.Q.p box;

    public DV(final B.Q.p box) {
        this.box = box;
    }
}
