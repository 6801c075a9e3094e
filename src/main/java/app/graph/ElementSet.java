package app.graph;

/**
 * Elements of a source graph, to be put into a target graph.
 */
public abstract class ElementSet
{
    final B.base.BaseGraph
        sourceGraph;

    ElementSet(B.base.BaseGraph sourceGraph) {
        this.sourceGraph = sourceGraph;
    }

    public abstract void copy(B.base.BaseGraph target);

    /** Copies and returns the resulting elements of target as a set over target. */
    public abstract ElementSet copyAndCollect(B.base.BaseGraph target);
}
