/*
 * Implements BendHandler but adds no members of its own.
 */
package app.graph;

public class DefaultBendHandler implements BendHandler {
}
