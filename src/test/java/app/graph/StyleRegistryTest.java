/*
 * Tests StyleRegistry: installing a named style on a StyledGraph, and registering style maps that
 * lack required entries.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class StyleRegistryTest {
  @Test
  void installRunsHookAndUpdatesViewsOnlyOnChange() {
    StyleRegistry registry = new StyleRegistry((RegistryAccess) null);
    // calls[0] counts hook runs and calls[1] counts graph events.
    final int[] calls = new int[2];
    Map styles = registry.createDefaultMap();
    styles.put(StyleHook.class, new StyleHook() {
      public void apply(StyledGraph g) {
        calls[0]++;
        // The style name is already set on the graph when the hook runs.
        assertEquals("s", g.getStyleName());
      }
    });
    registry.register("s", styles);
    StyledGraph graph = new StyledGraph();
    graph.addGraph2DListener(new Graph2DListener() {
      public void onGraph2DEvent(Graph2DEvent event) {
        calls[1]++;
      }
    });
    registry.install(graph, "s");
    registry.install(graph, "s");
    assertSame(StyledGraph.settingsOf(graph), registry.settingsByName.get("s"));
    // The second install of the same name runs neither the hook nor the listener again.
    assertArrayEquals(new int[] {1, 1}, calls);
    // Installing an unregistered name throws.
    assertThrows(IllegalArgumentException.class, () -> registry.install(graph, "t"));
  }

  @Test
  void registerRefusesMissingHandlerAndKeepsEarlierEntry() {
    StyleRegistry registry = new StyleRegistry((RegistryAccess) null);
    registry.register("s", registry.createDefaultMap());
    Map noBends = new HashMap();
    noBends.put(PathCalculator.class, new DefaultPathCalculator());
    // A map holding only a path calculator, and an empty map, are both refused.
    assertThrows(IllegalArgumentException.class, () -> registry.register("s", noBends));
    assertThrows(IllegalArgumentException.class, () -> registry.register("s", new HashMap()));
    // The refused registrations leave the earlier default map in place, which has a default bend
    // handler and no style hook.
    assertTrue(registry.lookup("s", BendHandler.class) instanceof DefaultBendHandler);
    assertNull(registry.lookup("s", StyleHook.class));
  }
}
