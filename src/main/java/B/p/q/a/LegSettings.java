package B.p.q.a;

/**
 * Settings of the two ends of a footprint's path.
 */
public class LegSettings {
    double startLength;
    double endLength;

    /** The least length of the first segment. */
    public void setStartLength(final double d) {
        startLength = d;
    }

    /** The least length of the last segment. */
    public void setEndLength(final double d) {
        endLength = d;
    }
}
