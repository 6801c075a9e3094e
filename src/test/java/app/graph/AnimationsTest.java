/*
 * Tests animations on a 100 x 60 view of a graph whose node A is a 40 x 20 marker at (20, 20).
 * Three kinds are covered: a highlight frame drawn on an effect layer, an interpolation that
 * reports values to a target, and an image overlay drawn into the view and, if one is given, a
 * second canvas. Each animation is made through a factory and driven with explicit times between 0
 * and 1; the tests check what is drawn or reported and that stop or reset empties the layers
 * again.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import B.base.GraphNode;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class AnimationsTest {
  final ViewGraph graph = new ViewGraph();
  final GraphNode a = graph.createNode();
  final DrawingView view = new DrawingView(graph);

  AnimationsTest() {
    graph.setRealizer(a, new Marker(20, 20, 40, 20, "A"));
    view.setSize(100, 60);
  }

  @Test
  void boundsAnimationShowsAFadingFrameFromStartToStop() {
    EffectLayer layer = new EffectLayer();
    // The frame is taken from A's marker.
    AbstractAnimation anim = new AnimationOwner().createHighlight(graph.markerFor(a), layer, true, null, 100, null, view);
    anim.start();
    HighlightEffect frame = (HighlightEffect) layer.get(0);
    // 60 x 40 after growing by 10: 15 steps
    assertEquals(new Rectangle(10, 10, 60, 40), frame.getBounds());
    anim.step(0.5);
    // Half-way through, 7 of the 15 steps count, so alpha is 1 - 7/15.
    assertEquals(1 - 7 / 15f, frame.alpha, 1e-6);
    anim.stop();
    // Stopping removes the frame from the layer.
    assertTrue(layer.isEmpty());
  }

  @Test
  void interpolationRunsFromStartToStartTimesFactor() {
    final StringBuffer values = new StringBuffer();
    TransitionAnimation anim = new AnimationOwner().createInterpolation(null, null, 100, null);
    anim.setTarget(new AnimationTarget() {
      public void setValues(double x, double y) {
        values.append(x + "," + y + " ");
      }
    }, 10, 20, new Point2D.Double(2, 3));
    anim.animate(0);
    anim.animate(0.5);
    anim.animate(1);
    // The point gives the end factors: x runs from 10 to 10 × 2 = 20 and y from 20 to 20 × 3 = 60,
    // reaching the middle values at t 0.5.
    assertEquals("10.0,20.0 15.0,40.0 20.0,60.0 ", values.toString());
  }

  /**
   * Animates to time t and returns only the red channel of the overlay image at (50, 50).
   */
  int overlayPixel(ImageAnimation anim, double t) {
    anim.animate(t);
    BufferDrawable overlay = (BufferDrawable) view.drawables.get(0);
    // the view's (30, 30), inside A, captured 20 pixels in
    return ImageBuffer.getImage(BufferDrawable.getBuffer(overlay)).getRGB(50, 50) & 0xff0000;
  }

  @Test
  void imageOverlayWritesTheStageForTInReverseWhenAsked() {
    CanvasView dark = new CanvasView(graph);
    ImageAnimation anim = new AnimationHost(view).createImageOverlay(graph, null, null, false, null, 100, null, dark);
    anim.layoutImage();
    assertEquals(1, dark.drawables.size());
    // At t 0 the sampled pixel is full red.
    assertEquals(0xff0000, overlayPixel(anim, 0));
    // t 0.6 is stage 2 of 5, scaled by 0.7
    assertEquals(0xb20000, overlayPixel(anim, 0.6));
    // Reset removes the overlay from the main view and from the second canvas.
    anim.reset();
    assertTrue(view.drawables.isEmpty());
    assertTrue(dark.drawables.isEmpty());
    // When reversed, the full-red stage that t 0 gave before appears at t 1; this overlay has no
    // second canvas.
    anim = new AnimationHost(view).createImageOverlay(graph, null, null, true, null, 100, null, null);
    anim.layoutImage();
    assertEquals(0xff0000, overlayPixel(anim, 1));
  }

  @Test
  void imageOverlayAtTZeroLooksLikeTheZoomedView() {
    // Zoom 2 is set before both paints, so the comparison happens under the zoom.
    view.setViewport(2, 50, 0);
    BufferedImage before = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
    view.paint(before.createGraphics());
    ImageAnimation anim = new AnimationHost(view).createImageOverlay(graph, null, null, false, null, 100, null, null);
    anim.layoutImage();
    anim.animate(0);
    BufferedImage after = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
    view.paint(after.createGraphics());
    // Counts the differing pixels over the whole 100 x 60 image; zero means the overlay at t 0
    // matches the zoomed view exactly.
    int differ = 0;
    for (int x = 0; x < 100; x++) {
      for (int y = 0; y < 60; y++) {
        differ += before.getRGB(x, y) == after.getRGB(x, y) ? 0 : 1;
      }
    }
    assertEquals(0, differ);
  }
}
