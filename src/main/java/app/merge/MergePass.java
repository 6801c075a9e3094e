package app.merge;

import java.util.List;

/**
 * Offers every pair of a list of nodes, in list order, to a merger.
 */
public class MergePass {
  public static void run(List nodes, Merger merger) {
    for (int i = 0; i < nodes.size(); i++) {
      for (int j = i + 1; j < nodes.size(); j++) {
        merger.mergeNodes(nodes.get(i), nodes.get(j));
      }
    }
  }
}
