/*
 * Collects overlap penalties per candidate in a map as the add methods are called; profit then
 * subtracts the summed penalty and the candidate's own cost from 1. Penalties only accumulate, so
 * repeated calls for the same overlap add up, and a profit read before all overlaps are added sees
 * only part of them.
 */
package app.optimize;

import graphlib.base.GraphEdge;
import graphlib.base.GraphNode;
import graphlib.geom.NodeBox;
import graphlib.geom.Rect;
import graphlib.geom.Segment;
import graphlib.layout.LabelCandidate;
import graphlib.layout.LayoutGraph;

import java.util.HashMap;

/**
 * Stand-in for the full cost function: a candidate's profit is 1 less its own cost and less its
 * overlaps, each a weight times the overlap area over the label area (a fixed weight per crossed
 * edge segment). The halo, position, distance, border, group and direction weights are kept but
 * not used. With a base model the profit is (1 - ratio) * own + ratio * base.
 */
class CostFunction implements CostModel {
	/**
	 * Candidate to its summed penalty; a missing entry counts as 0.
	 */
	private final HashMap penalties = new HashMap();
	private double nodeOverlapWeight;
	private double edgeOverlapWeight;
	private double labelOverlapWeight;
	private double haloWeight;
	private double positionWeight;
	private double distanceWeight;
	private double borderWeight;
	private double groupWeight;
	private double directionWeight;
	private CostModel baseModel;
	private double customRatio;

	/**
	 * Nothing is read from the arguments; every weight stays 0 and there is no base model until
	 * set.
	 */
	CostFunction(Part[] parts, LayoutGraph layout, Object configuration) {
	}

	/**
	 * Example: cost 0.2 and penalty 0.3 give own 0.5; with ratio 0.25 and a base profit of 0.9 the
	 * result is 0.75 * 0.5 + 0.25 * 0.9 = 0.6.
	 */
	public double profit(LabelCandidate candidate) {
		Double penalty = (Double)this.penalties.get(candidate);
		double own = 1.0 - candidate.getCost() - (penalty == null ? 0.0 : penalty.doubleValue());
		return this.baseModel == null ? own : (1.0 - this.customRatio) * own + this.customRatio * this.baseModel.profit(candidate);
	}

	private void add(LabelCandidate candidate, double amount) {
		Double penalty = (Double)this.penalties.get(candidate);
		this.penalties.put(candidate, Double.valueOf(amount + (penalty == null ? 0.0 : penalty.doubleValue())));
	}

	/**
	 * Overlap area as a fraction of box's own area: a 10 by 10 box with 50 of it covered gives
	 * 0.5.
	 */
	private static double share(Rect box, Rect other) {
		return BoxOverlap.measure(box, other) / (box.getWidth() * box.getHeight());
	}

	/**
	 * The same area is scaled by each label's own area, so the smaller label takes the larger
	 * penalty.
	 */
	void addLabelOverlap(LabelCandidate n1, LabelCandidate n2, double area) {
		this.add(n1, this.labelOverlapWeight * area / (n1.getWidth() * n1.getHeight()));
		this.add(n2, this.labelOverlapWeight * area / (n2.getWidth() * n2.getHeight()));
	}

	/**
	 * Only the candidate's box and the given box count; the node itself is not read.
	 */
	void addNodeOverlap(LabelCandidate n, GraphNode node, Rect box) {
		this.addBoxOverlap(n, n.getBox(), box);
	}

	void addBoxOverlap(LabelCandidate n, NodeBox border, Rect box) {
		this.add(n, this.nodeOverlapWeight * share(border, box));
	}

	void addOwnerOverlap(LabelCandidate n, GraphNode owner, Rect ownerBox, Rect box) {
		this.addBoxOverlap(n, n.getBox(), box);
	}

	/**
	 * Each reported segment adds the full edge weight, however much of it is covered.
	 */
	void addEdgeOverlap(LabelCandidate n, GraphEdge edge, Segment seg) {
		this.add(n, this.edgeOverlapWeight);
	}

	void addBoxSegmentOverlap(LabelCandidate n, NodeBox border, Segment seg) {
		this.add(n, this.edgeOverlapWeight);
	}

	void setNodeOverlapWeight(double w) {
		this.nodeOverlapWeight = w;
	}

	void setEdgeOverlapWeight(double w) {
		this.edgeOverlapWeight = w;
	}

	void setLabelOverlapWeight(double w) {
		this.labelOverlapWeight = w;
	}

	void setHaloWeight(double w) {
		this.haloWeight = w;
	}

	void setPositionWeight(double w) {
		this.positionWeight = w;
	}

	void setDistanceWeight(double w) {
		this.distanceWeight = w;
	}

	void setBorderWeight(double w) {
		this.borderWeight = w;
	}

	void setGroupWeight(double w) {
		this.groupWeight = w;
	}

	void setDirectionWeight(double w) {
		this.directionWeight = w;
	}

	void setBaseModel(CostModel model) {
		this.baseModel = model;
	}

	void setCustomRatio(double ratio) {
		this.customRatio = ratio;
	}
}
