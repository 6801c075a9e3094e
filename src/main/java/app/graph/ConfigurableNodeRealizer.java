package app.graph;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * A node realizer whose parts come from a named configuration of the shared RealizerRegistry.
 * Its BoundsUpdaters hear of each change; points on it are kept through its SegmentProvider.
 */
public class ConfigurableNodeRealizer extends Realizer implements LayoutItem, SegmentOwner {
   private static RealizerRegistry registry;
   private static final ThreadBuffer buffer = new ThreadBuffer();
   private static final SegmentFactory segments = new SegmentFactory((SegmentFactoryAccess) null);
   RealizerConfiguration configuration = getRegistry().getDefaultConfig();
   private final ArrayList listeners = new ArrayList();

   public static synchronized RealizerRegistry getRegistry() {
      if (registry == null) {
         registry = new RealizerRegistry((RegistryAccess) null);
      }
      return registry;
   }

   public String getConfigName() {
      return configuration.name;
   }

   public void addBoundsUpdater(BoundsUpdater l) {
      listeners.add(l);
   }

   public Realizer getRealizer() {
      return this;
   }

   public SegmentProvider getSegmentProvider() {
      return segments;
   }

   /** Re-reads the configuration's slots; subclasses keep the state they take from it. */
   protected void updateState() {
   }

   /** Sends the bounds (a location only: this realizer has no size) to each BoundsUpdater. */
   protected void notifyChanged() {
      Rectangle2D bounds = ((ThreadData) buffer.get()).bounds;
      for (int i = 0; i < listeners.size(); i++) {
         bounds.setRect(getX(), getY(), 0, 0);
         ((BoundsUpdater) listeners.get(i)).updateBounds(this, bounds);
      }
   }
}
