/*
 * Handles drag-and-drop onto a DrawingView. While preview is on, enter and over events move a drop
 * indicator onto the node under the cursor, or onto a node the active edge creation mode accepts
 * as a source. Exit and drop remove the indicator again. Whether a drag or drop is accepted is
 * always decided by the owner's drop handler. A drop then converts the cursor position to world
 * coordinates and hands the dropped SubGraph to the owner.
 */
package app.graph;

import B.base.GraphNode;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

class GraphDropTarget implements DropTargetListener {
   private final DrawingView view;
   private final OverlayManager autoScroller;
   private final DropIndicator dropIndicator;
   private EdgeCreationMode edgeMode;
   private final GraphDropSupport owner;

   public GraphDropTarget(GraphDropSupport owner, DrawingView view) {
      this.owner = owner;
      this.view = view;
      // The indicator is registered with an overlay manager on this view, and every indicator
      // change ends with refresh on that manager.
      this.autoScroller = new OverlayManager(view);
      this.dropIndicator = new DropIndicator(this);
      this.autoScroller.add(this.dropIndicator);
   }

   public void dragEnter(DropTargetDragEvent ev) {
      if (this.owner.isPreviewEnabled()) {
         // Removing before adding keeps the indicator in the view only once, even if an earlier
         // drag left it there.
         this.view.removeDrawable(this.dropIndicator);
         this.view.addDrawable(this.dropIndicator);
         // If the edit mode's child mode is an edge creation mode, it is kept so that
         // updateDropIndicator only marks nodes that mode accepts as edge sources.
         EditMode editMode = this.owner.getEditMode(this.view);
         if (editMode != null) {
            InputMode childMode = editMode.getChildMode();
            if (childMode instanceof EdgeCreationMode) {
               this.edgeMode = (EdgeCreationMode)childMode;
            }
         }

         this.updateDropIndicator(ev);
      }

      // Acceptance is checked on every enter and over event, whether or not preview is enabled.
      if (!GraphDropSupport.dropHandlerOf(this.owner).acceptsDrag(ev)) {
         ev.rejectDrag();
      }

   }

   public void dragOver(DropTargetDragEvent ev) {
      if (this.owner.isPreviewEnabled()) {
         this.updateDropIndicator(ev);
      }

      if (!GraphDropSupport.dropHandlerOf(this.owner).acceptsDrag(ev)) {
         ev.rejectDrag();
      }

   }

   public void dropActionChanged(DropTargetDragEvent ev) {
   }

   public void dragExit(DropTargetEvent ev) {
      if (this.owner.isPreviewEnabled()) {
         // Clearing edgeMode means the next dragEnter decides the mode afresh, and updateView
         // repaints without the indicator.
         this.edgeMode = null;
         this.view.removeDrawable(this.dropIndicator);
         this.view.updateView();
      }

   }

   public void drop(DropTargetDropEvent ev) {
      if (this.owner.isPreviewEnabled()) {
         this.edgeMode = null;
         this.view.removeDrawable(this.dropIndicator);
         this.view.updateView();
      }

      if (!GraphDropSupport.dropHandlerOf(this.owner).acceptsDrop(ev)) {
         ev.rejectDrop();
      } else {
         // The drop is accepted with the user's chosen action before the data is read, as the
         // drag-and-drop protocol requires before getDropData.
         ev.acceptDrop(ev.getDropAction());
         SubGraph model = (SubGraph)GraphDropSupport.dropHandlerOf(this.owner).getDropData(ev);
         Point dropPoint = ev.getLocation();
         // dropAt works in world coordinates, so the pixel location is converted through the view.
         double x = this.view.toWorldX(dropPoint.x);
         double y = this.view.toWorldY(dropPoint.y);
         boolean success = this.owner.dropAt(this.view, model, x, y);
         if (success) {
            // Only a successful dropAt reports success and triggers dropFinished; otherwise the
            // drop completes with false.
            ev.dropComplete(true);
            this.owner.dropFinished(this.view);
            if (!Realizer.controlFlag) {
               return;
            }
         }

         ev.dropComplete(false);
      }
   }

   // Marks the node under the cursor, or the node the edge mode accepts as source.
   private void updateDropIndicator(DropTargetDragEvent ev) {
      boolean flag = Realizer.controlFlag;
      Point dragLocation = ev.getLocation();
      double x = this.view.toWorldX(dragLocation.x);
      double y = this.view.toWorldY(dragLocation.y);
      GraphNode node;
      // Without an edge mode, a plain hit test at the world point decides the marker: the node's
      // marker, or null if no node is there.
      if (this.edgeMode == null) {
         HitResult nodeAt = GraphDropSupport.hitTest(this.view, x, y);
         if (nodeAt.hasNode()) {
            this.dropIndicator.setMarker(this.view.getModel().markerFor(nodeAt.getNode()));
            if (!flag) {
               this.autoScroller.refresh();
               return;
            }
         }

         this.dropIndicator.setMarker(null);
         if (!flag) {
            this.autoScroller.refresh();
            return;
         }
      }

      // If the edge mode has no view of its own, this view is set just for the hit test and then
      // reset to null, leaving the mode as it was.
      if (this.edgeMode.view == null) {
         this.edgeMode.view = this.view;
         node = this.edgeMode.hitTest(x, y).getNode();
         this.edgeMode.view = null;
         if (flag) {
            node = this.edgeMode.hitTest(x, y).getNode();
         }
      } else {
         node = this.edgeMode.hitTest(x, y).getNode();
      }

      // A node is marked only if it exists and the edge mode accepts it as a source at this point;
      // otherwise the marker is cleared.
      boolean setActive = node != null && this.edgeMode.acceptSourceNode(node, x, y);
      if (setActive) {
         this.dropIndicator.setMarker(this.view.getModel().markerFor(node));
      } else {
         this.dropIndicator.setMarker(null);
         if (flag) {
            this.dropIndicator.setMarker(this.view.getModel().markerFor(node));
         }
      }

      this.autoScroller.refresh();
   }

   static GraphDropSupport getOwner(GraphDropTarget v) {
      return v.owner;
   }
}
