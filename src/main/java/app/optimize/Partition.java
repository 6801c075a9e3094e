package app.optimize;

import graphlib.base.CellList;
import graphlib.base.GraphEdge;
import graphlib.base.GraphNode;
import graphlib.base.ItemCursor;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** One connected component of the conflict graph: its vertices, edges and parts. */
class Partition {
	private final RatioOptimizer optimizer;
	private final ArrayList nodes = new ArrayList();
	private final ArrayList edges = new ArrayList();
	private final ArrayList parts = new ArrayList();

	Partition(RatioOptimizer optimizer) {
		this.optimizer = optimizer;
	}

	void addNode(GraphNode node) {
		this.nodes.add(node);
	}

	void addEdge(GraphEdge edge) {
		this.edges.add(edge);
	}

	void addPart(Part part) {
		this.parts.add(part);
	}

	Part[] getParts() {
		return (Part[])this.parts.toArray(new Part[this.parts.size()]);
	}

	/** Renumbers indexMap for this partition's vertices to positions in getParts(). */
	void finish() {
		for(int i = 0; i < this.parts.size(); ++i) {
			CellList list = ((Part)this.parts.get(i)).candidates();
			if(list != null) {
				for(ItemCursor it = list.cursor(); it.ok(); it.next()) {
					this.optimizer.indexMap.setInt((GraphNode)this.optimizer.nodeToVertex.get(it.current()), i);
				}
			}
		}
	}

	/** Drops edges no longer in the net (those of the helper nodes) and second copies. */
	void simplify() {
		LinkedHashSet kept = new LinkedHashSet();
		for(int i = 0; i < this.edges.size(); ++i) {
			if(this.optimizer.net.contains((GraphEdge)this.edges.get(i))) {
				kept.add(this.edges.get(i));
			}
		}
		this.edges.clear();
		this.edges.addAll(kept);
	}
}
