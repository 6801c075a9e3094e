package app.optimize;

import graphlib.base.NodeCursor;
import graphlib.base.NodeDataMap;
import graphlib.layout.LayoutGraph;

/**
 * Stand-in for the per-node cost estimate: a node's cost is the size factor times its degree,
 * kept between the least and the most cost. Normalizing, scaling and strictness are not used.
 */
class CostEstimator {
	private double sizeFactor;
	private double maxCost;
	private double minCost;

	void setSizeFactor(double factor) {
		this.sizeFactor = factor;
	}

	void setMaxCost(double cost) {
		this.maxCost = cost;
	}

	void setMinCost(double cost) {
		this.minCost = cost;
	}

	void setNormalized(boolean flag) {
	}

	void setScaled(boolean flag) {
	}

	void setStrict(boolean flag) {
	}

	void estimate(LayoutGraph layout, NodeDataMap costs) {
		for(NodeCursor it = layout.nodes(); it.ok(); it.next()) {
			costs.setDouble(it.node(), Math.max(this.minCost, Math.min(this.maxCost, this.sizeFactor * it.node().degree())));
		}
	}
}
