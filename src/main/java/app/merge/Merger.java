package app.merge;

/**
 * Offered pairs of nodes by a merge pass; decides whether and how they merge.
 */
public interface Merger {
  void mergeNodes(Object node0, Object node1);
}
