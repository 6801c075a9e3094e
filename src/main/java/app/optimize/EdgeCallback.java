package app.optimize;

import graphlib.base.GraphEdge;
import graphlib.base.GraphNode;
import graphlib.geom.IntersectionCallback;
import graphlib.geom.IntersectionItem;
import graphlib.geom.NodeBox;
import graphlib.layout.LabelCandidate;

/** Turns the overlaps of a label candidate into conflict edges and costs of the optimizer. */
class EdgeCallback implements IntersectionCallback {
	private final RatioOptimizer optimizer;

	EdgeCallback(RatioOptimizer o) {
		this.optimizer = o;
	}

	public void intersect(IntersectionItem a, IntersectionItem b) {
		PlacementEntry c = (PlacementEntry)a;
		PlacementEntry other = (PlacementEntry)b;
		if(c.type != 2) {
			c = (PlacementEntry)b;
			other = (PlacementEntry)a;
		}
		if(c.type != 2) {
			return;
		}
		LabelCandidate n = c.candidate;
		// the box tested: in dense mode the padded one
		NodeBox border = (NodeBox)c.rect;
		boolean dense = RatioOptimizer.isDenseOf(this.optimizer);
		if(other.type == 2) {
			// candidates of one label never conflict: only one of them is placed
			LabelCandidate m = other.candidate;
			if(m.getOwner() != n.getOwner()) {
				GraphEdge ge = this.optimizer.net.createEdge((GraphNode)this.optimizer.nodeToVertex.get(n), (GraphNode)this.optimizer.nodeToVertex.get(m));
				this.optimizer.addPairEdge(n, m, ge);
				RatioOptimizer.addPairCostOn(this.optimizer, n, m, BoxOverlap.measure(n.getBox(), m.getBox()));
			}
		} else if(other.type == 1) {
			if(other.edge != c.edge) {
				if(dense) {
					RatioOptimizer.addCostZoneOn(this.optimizer, n, border, other.segment);
				} else {
					this.optimizer.addEdgeCost(n, other.edge, other.segment);
				}
			}
		} else if(other.node == c.node) {
			if(other.type == 0) {
				this.optimizer.addOwnerCost(n, other.node, other.rect);
			}
		} else if(dense) {
			RatioOptimizer.addCostOn(this.optimizer, n, border, other.node, other.rect);
		} else {
			this.optimizer.addNodeCost(n, other.node, other.rect);
		}
	}
}
