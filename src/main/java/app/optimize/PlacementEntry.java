/*
 * An immutable record handed to the intersection finder, which reads only its rectangle or
 * segment. When two items meet, EdgeCallback reads the type, node, edge and candidate fields back
 * to choose the cost. Each constructor fills a node or an edge, and a rectangle or a segment,
 * leaving the rest null.
 */
package app.optimize;

import graphlib.base.GraphEdge;
import graphlib.base.GraphNode;
import graphlib.geom.IntersectionItem;
import graphlib.geom.NodeBox;
import graphlib.geom.Rect;
import graphlib.geom.Segment;
import graphlib.layout.LabelCandidate;

/**
 * One item for the intersection finder: a node box (type 0), an edge segment (1), a label
 * candidate (2, with the box to test) or a node box with its label insets (3).
 */
class PlacementEntry implements IntersectionItem {
	final GraphNode node;
	final GraphEdge edge;
	final byte type;
	/**
	 * Null for entries built from a segment, so getRect returns null for them.
	 */
	final Rect rect;
	final Segment segment;
	final LabelCandidate candidate;

	private PlacementEntry(GraphNode node, GraphEdge edge, byte type, Rect rect, Segment segment, LabelCandidate candidate) {
		this.node = node;
		this.edge = edge;
		this.type = type;
		this.rect = rect;
		this.segment = segment;
		this.candidate = candidate;
	}

	PlacementEntry(GraphNode node, Rect rect, byte type) {
		this(node, null, type, rect, null, null);
	}

	PlacementEntry(GraphEdge edge, Segment segment, byte type) {
		this(null, edge, type, null, segment, null);
	}

	/**
	 * Tests a box given apart from the candidate's own, such as the padded box of dense mode.
	 */
	PlacementEntry(GraphEdge edge, LabelCandidate candidate, byte type, NodeBox box) {
		this(null, edge, type, box, null, candidate);
	}

	PlacementEntry(GraphEdge edge, LabelCandidate candidate, byte type) {
		this(null, edge, type, candidate.getBox(), null, candidate);
	}

	PlacementEntry(GraphNode node, LabelCandidate candidate, byte type, NodeBox box) {
		this(node, null, type, box, null, candidate);
	}

	PlacementEntry(GraphNode node, LabelCandidate candidate, byte type) {
		this(node, null, type, candidate.getBox(), null, candidate);
	}

	public Rect getRect() {
		return this.rect;
	}

	public Segment getSegment() {
		return this.segment;
	}
}
