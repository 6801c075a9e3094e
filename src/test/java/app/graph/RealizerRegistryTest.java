/*
 * Tests the registry shared through ConfigurableNodeRealizer: applying a named configuration,
 * unregistering it, and a segment point that moves with its realizer.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import B.geom.PortRange;
import java.awt.geom.Rectangle2D;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RealizerRegistryTest {
  @Test
  void applyConfigInitializesUpdatesAndNotifiesOnce() {
    // The registry is static, so this test unregisters "c" before it ends.
    RealizerRegistry registry = ConfigurableNodeRealizer.getRegistry();
    final StringBuffer log = new StringBuffer();
    Map values = registry.createMap();
    values.put(RealizerInitializer.class, new RealizerInitializer() {
      public void initialize(ConfigurableNodeRealizer r) {
        log.append("init ");
      }
    });
    registry.register("c", values);
    ConfigurableNodeRealizer realizer = new ConfigurableNodeRealizer() {
      protected void updateState() {
        log.append("update ");
      }
    };
    realizer.addBoundsUpdater(new BoundsUpdater() {
      public void updateBounds(LayoutItem item, Rectangle2D bounds) {
        log.append("notify");
      }
    });
    registry.applyConfig(realizer, "c");
    registry.applyConfig(realizer, "c");
    // The second apply with the same name logs nothing, so init, update and notify each ran once.
    assertEquals("init update notify", log.toString());
    assertEquals("c", realizer.getConfigName());
    registry.unregister("c");
    assertFalse(registry.getConfigNames().contains("c"));
    // Once "c" is unregistered, applying it throws.
    assertThrows(IllegalArgumentException.class, () -> registry.applyConfig(realizer, "c"));
  }

  @Test
  void segmentPointFollowsItsRealizer() {
    ConfigurableNodeRealizer realizer = new ConfigurableNodeRealizer();
    realizer.setLocation(100, 50);
    SegmentProvider segments = realizer.getSegmentProvider();
    // Created at (130, 70) while the realizer is at (100, 50), the point keeps the offset (30,
    // 20); after the move to (0, 10) it reads (30, 30).
    SegmentHandle h = segments.createSegmentAt(realizer, new PortRange(130, 70));
    realizer.setLocation(0, 10);
    PortRange p = segments.getPointOf(realizer, h);
    assertEquals(30, p.getX());
    assertEquals(30, p.getY());
  }
}
