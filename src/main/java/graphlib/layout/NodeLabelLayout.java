/*
 * Marks a node's label; LayoutGraph.addLabel maps it to its node.
 */
package graphlib.layout;

public class NodeLabelLayout extends LabelLayout {
}
