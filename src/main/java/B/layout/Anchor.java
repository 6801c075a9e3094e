package B.layout;

/** Where a NodeSpan is anchored. */
public interface Anchor {
}
