/*
 * Marks an edge's label; LayoutGraph.addLabel maps it to its edge.
 */
package graphlib.layout;

public class EdgeLabelLayout extends LabelLayout {
}
