/*
 * Merges two MergeNode objects only when exactly one of them is locked, absorbing the locked node
 * into the unlocked one; when both or neither are locked nothing happens. If the unlocked node
 * already has a target, the absorb happens only when the locked node fits within that target's
 * width and height.
 */
package app.ralrazo;

import app.merge.Merger;

class NodeMerger implements Merger {

  public void mergeNodes(final Object object0, final Object object1) {
    final MergeNode node0 = (MergeNode) object0;
    final MergeNode node1 = (MergeNode) object1;
    MergeNode source = null;
    MergeNode target;

    if (node0.isLocked() && !node1.isLocked()) {
      source = node0;
      target = node1;
    } else if (!node0.isLocked() && node1.isLocked()) {
      source = node1;
      target = node0;
    } else {
      return;
    }

    final MergeNode other = target.getTarget();

    if (other != null) {
      if ((source.getBounds().getWidth() <= other.getBounds().getWidth()) &&
          (source.getBounds().getHeight() <= other.getBounds().getHeight())) {
        target.absorb(source);
      }
    } else {
      target.absorb(source);
    }
  }
}
