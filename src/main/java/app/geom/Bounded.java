/*
 * Anything that can report its bounds as a Point2 rectangle.
 */
package app.geom;

public interface Bounded {
  Point2 getBounds();
}
