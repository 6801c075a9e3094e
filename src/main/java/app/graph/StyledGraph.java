package app.graph;

import java.util.ArrayList;

/**
 * A graph drawn in the style installed on it through the shared StyleRegistry. Its views listen
 * for its graph events and for changes of its current view.
 */
public class StyledGraph extends ViewGraph {
   private static StyleRegistry registry;
   private StyleSettings settings = getStyleRegistry().getDefaultSettings();
   private final ArrayList graphListeners = new ArrayList();
   private final ArrayList viewListeners = new ArrayList();

   public static synchronized StyleRegistry getStyleRegistry() {
      if (registry == null) {
         registry = new StyleRegistry((RegistryAccess) null);
      }
      return registry;
   }

   static StyleSettings settingsOf(StyledGraph graph) {
      return graph.settings;
   }

   static void setSettings(StyledGraph graph, StyleSettings settings) {
      graph.settings = settings;
   }

   public String getStyleName() {
      return settings.name;
   }

   public void addGraph2DListener(Graph2DListener l) {
      graphListeners.add(l);
   }

   public void addViewChangeListener(ViewChangeListener l) {
      viewListeners.add(l);
   }

   public void setCurrentView(GraphView view) {
      for (int i = 0; i < viewListeners.size(); i++) {
         ((ViewChangeListener) viewListeners.get(i)).currentViewChanged(view);
      }
   }

   /** Tells the listening views that the graph's look changed. */
   public void updateViews() {
      Graph2DEvent event = new Graph2DEvent(this);
      for (int i = 0; i < graphListeners.size(); i++) {
         ((Graph2DListener) graphListeners.get(i)).onGraph2DEvent(event);
      }
   }
}
