/*
 * Passes overlay lookup and label and selection painting straight through to an OverlayRenderer.
 * The package-level constructor ignores its OverlayAccess argument and stores only the renderer.
 */
package app.graph;

import java.awt.Graphics2D;

// Forwards all painting to the owning renderer.
final class OverlayDelegate implements OverlayPainter {
   private final OverlayRenderer renderer;

   /**
    * Private, so instances come only through the package-level constructor.
    */
   private OverlayDelegate(OverlayRenderer renderer) {
      this.renderer = renderer;
   }

   public Overlay getOverlay() {
      return this.renderer.getOverlay();
   }

   public void paintLabels(Graphics2D g, SubGraph visibleGraph) {
      this.renderer.paintLabels(g, visibleGraph);
   }

   public void paintSelection(Graphics2D g, Realizer e) {
      this.renderer.paintSelection(g, e);
   }

   OverlayDelegate(OverlayRenderer renderer, OverlayAccess access) {
      this(renderer);
   }
}
