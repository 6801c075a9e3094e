package B.p;

public class LabelKeys {
    /** Key of the provider: edge to its labels (EdgeLabel[]). */
    public static final Object EDGE_LABELS_KEY = "LabelKeys.EDGE_LABELS_KEY";
    /** Key of the provider: node label to whether it is left out of the obstacles. */
    public static final Object IGNORED_NODE_LABELS_KEY = "LabelKeys.IGNORED_NODE_LABELS_KEY";
}
