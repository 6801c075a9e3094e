/*
 * Callback that is told which GraphView has become the current view.
 */
package app.graph;

public interface ViewChangeListener {
   void currentViewChanged(GraphView view);
}
