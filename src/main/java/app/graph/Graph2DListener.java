/*
 * Callback that is notified with each Graph2DEvent delivered to it.
 */
package app.graph;

public interface Graph2DListener {
   void onGraph2DEvent(Graph2DEvent event);
}
