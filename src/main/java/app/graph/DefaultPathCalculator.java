/*
 * A PathCalculator with no members, as the interface itself declares none.
 */
package app.graph;

public class DefaultPathCalculator implements PathCalculator {
}
