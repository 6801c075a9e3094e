package B.base;

/**
 * The graph that copy factories and copiers work on.
 */
public class BaseGraph extends Graph {
}
