package app.graph;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/** Decides what a {@link GraphDropSupport} accepts, and reads the dropped {@link SubGraph}. */
public interface DropHandler {
  boolean acceptsDrag(DropTargetDragEvent ev);

  boolean acceptsDrop(DropTargetDropEvent ev);

  Object getDropData(DropTargetDropEvent ev);
}
