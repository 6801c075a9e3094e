package app.graph;

import java.util.EventObject;

/** A change of a StyledGraph, sent to its Graph2DListeners. */
public class Graph2DEvent extends EventObject {
   public Graph2DEvent(Object graph) {
      super(graph);
   }
}
