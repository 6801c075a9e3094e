/*
 * Moves each node that has a label box out of every other node it overlaps, sliding it only along
 * its box's segment direction to whichever side is nearer, with spacing added. There is always at
 * least one round. Each round checks every box node against every other node, so a push made early
 * in a round is already seen by later checks.
 */
package B.p.q.a;

/**
 * Stand-in for the label-box layouter: in each round, every box node is pushed along its segment
 * out of each node box it overlaps, to the nearer side, keeping the spacing.
 */
public class LabelBoxLayouter extends B.p.d.LayoutStage {
    private final B.B.DataMap boxes;

    public LabelBoxLayouter(final B.B.DataMap fixedRects, final Barriers barriers, final B.B.DataMap boxes) {
        this.boxes = boxes;
    }

    public void doLayout(final B.p.LayoutGraph g) {
        final B.B.GraphNode[] nodes = g.getNodeArray();
        // Math.max keeps one pass even when rounds is zero or negative.
        for (int k = 0; k < Math.max(1, rounds); k++) {
            for (int i = 0; i < nodes.length; i++) {
                final LabelBox box = (LabelBox) boxes.get(nodes[i]);
                if (box == null) {
                    continue;
                }
                final boolean horizontal = box.direction().isHorizontal();
                for (int j = 0; j < nodes.length; j++) {
                    // Bounds are read again for each j because an earlier j may already have moved
                    // this node.
                    final B.Q.Rect r = g.getNodeLayout(nodes[i]).bounds();
                    final B.Q.Rect o = g.getNodeLayout(nodes[j]).bounds();
                    // The comparisons are strict, so nodes that only touch at an edge are left
                    // where they are.
                    if (j == i || r.getX() >= o.getX() + o.getWidth() || o.getX() >= r.getX() + r.getWidth()
                            || r.getY() >= o.getY() + o.getHeight() || o.getY() >= r.getY() + r.getHeight()) {
                        continue;
                    }
                    final double at = horizontal ? r.getX() : r.getY();
                    final double before = horizontal ? o.getX() - r.getWidth() - spacing : o.getY() - r.getHeight() - spacing;
                    final double after = horizontal ? o.getX() + o.getWidth() + spacing : o.getY() + o.getHeight() + spacing;
                    // On a tie the node goes after. Example, horizontal, r at x 10 width 20, o at
                    // x 15 width 30, spacing 2: before is 15-20-2 = -7 and after is 15+30+2 = 47.
                    // Since 17 < 37, the node moves to x -7.
                    final double to = at - before < after - at ? before : after;
                    g.setLocation(nodes[i], horizontal ? to : r.getX(), horizontal ? r.getY() : to);
                }
            }
        }
    }
}
