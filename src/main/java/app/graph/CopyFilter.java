package app.graph;

/**
 * Decides which edges between copied nodes a SubgraphCopier copies too; this one takes all.
 */
public class CopyFilter {
    public boolean accept(Object element) {
        return true;
    }
}
