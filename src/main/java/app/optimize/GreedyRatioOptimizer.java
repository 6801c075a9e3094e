package app.optimize;

import graphlib.base.CellList;
import graphlib.base.EdgeCursor;
import graphlib.base.GraphNode;
import graphlib.base.ItemCursor;
import graphlib.base.NodeGeometryMap;
import graphlib.base.NodeList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

/**
 * Stand-in for an exact solver (a maximum weight independent set): takes the candidates by
 * falling slack and keeps one when its label has none yet and no kept candidate conflicts with it.
 */
public class GreedyRatioOptimizer extends RatioOptimizer {
	NodeList createSolution(Part[] parts) {
		final NodeGeometryMap slack = this.computeSlack();
		ArrayList order = new ArrayList();
		for(int i = 0; i < parts.length; ++i) {
			CellList list = parts[i].candidates();
			if(list != null) {
				for(ItemCursor it = list.cursor(); it.ok(); it.next()) {
					order.add(this.nodeToVertex.get(it.current()));
				}
			}
		}
		Collections.sort(order, new Comparator() {
			public int compare(Object a, Object b) {
				return Double.compare(slack.getDouble(b), slack.getDouble(a));
			}
		});
		boolean[] placed = new boolean[parts.length];
		HashSet blocked = new HashSet();
		NodeList solution = new NodeList();
		for(int i = 0; i < order.size(); ++i) {
			GraphNode gv = (GraphNode)order.get(i);
			int part = this.indexMap.getInt(gv);
			if(!placed[part] && !blocked.contains(gv)) {
				placed[part] = true;
				solution.add(gv);
				for(EdgeCursor ec = gv.edges(); ec.ok(); ec.next()) {
					blocked.add(ec.edge().opposite(gv));
				}
			}
		}
		return solution;
	}
}
