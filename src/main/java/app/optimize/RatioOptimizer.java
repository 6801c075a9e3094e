/*
 * Chooses label candidates per part by turning each candidate into a vertex of a conflict graph
 * and letting a subclass pick vertices from it. The optimize method installs a cost function
 * weighted by the strategy's row of the parameter table, then maps candidates to vertices. Next it
 * builds the graph through an intersection search over node boxes, edge segments and candidate
 * boxes, and prunes dominated candidates. It then solves either the whole graph or each connected
 * piece, selects the chosen candidates, and restores the previous cost function. The layout, the
 * graph and its maps are shared by these steps within one run. Strategy 5 skips both the cost
 * function and the splitting into pieces.
 */
package app.optimize;

import graphlib.algo.Components;
import graphlib.base.CellList;
import graphlib.base.EdgeCursor;
import graphlib.base.EdgeDataMap;
import graphlib.base.Graph;
import graphlib.base.GraphEdge;
import graphlib.base.GraphNode;
import graphlib.base.ItemCursor;
import graphlib.base.ListCell;
import graphlib.base.NodeCursor;
import graphlib.base.NodeDataMap;
import graphlib.base.NodeGeometryMap;
import graphlib.base.NodeList;
import graphlib.geom.IntersectionFinder;
import graphlib.geom.NodeBox;
import graphlib.geom.Path;
import graphlib.geom.Point;
import graphlib.geom.Rect;
import graphlib.geom.Segment;
import graphlib.geom.SegmentCursor;
import graphlib.layout.EdgeLabelLayout;
import graphlib.layout.LabelCandidate;
import graphlib.layout.LabelInsets;
import graphlib.layout.LabelLayout;
import graphlib.layout.LayoutGraph;
import graphlib.layout.NodeLabelLayout;
import graphlib.layout.support.PinnedNodes;
import graphlib.util.DataFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base for optimizers that pick label candidates; subclasses supply createSolution and may
 * override buildNetwork.
 */
public abstract class RatioOptimizer extends Optimizer {
	public static final byte MODE_ZERO = (byte)0;
	public static final byte MODE_ONE = (byte)1;
	public static final byte MODE_TWO = (byte)2;
	public static final byte MODE_THREE = (byte)3;
	public static final byte MODE_FOUR = (byte)4;
	public static final byte MODE_FIVE = (byte)5;
	/**
	 * Set at the start of each optimize run; buildEdges and addOwnerCost read node boxes from it.
	 */
	protected LayoutGraph layout;
	/**
	 * Conflict graph with one vertex per label candidate; the maps below are created on it and
	 * describe its vertices.
	 */
	protected Graph net;
	protected NodeGeometryMap nodeMap;
	/**
	 * Reverse of nodeMap, from candidate to vertex; pruneNodes reaches vertex degrees through it.
	 */
	protected Map nodeToVertex;
	/**
	 * Holds for each vertex the index of its part in the array given to mapNodes.
	 */
	protected NodeGeometryMap indexMap;
	/**
	 * Filled by addPairEdge with the overlap measure of the two candidate boxes an edge joins.
	 */
	EdgeDataMap edgeWeights;
	private boolean dense;
	private byte strategy = (byte)0;
	/**
	 * Kept in step with strategy by setStrategy: false for strategy 5, true otherwise.
	 */
	private boolean multiPass = true;
	/**
	 * Created at the start of optimize and disposed in its finally block; null before the first
	 * run, which the node cost hooks check.
	 */
	private PinnedNodes pinned = null;
	// one row of cost function weights per strategy; column 2 is the penalty
	private static final double[][] parameterTable = new double[][] {{5.0, 1.0, 1.0, 8.0, 3.0, 5.0, 2.0, 5.0, 3.0, 1.0}, {5.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 5.0, 3.0, 1.0}, {1.0, 1.0, 1.0, 8.0, 3.0, 1.0, 1.0, 5.0, 1.0, 1.0}, {1.0, 5.0, 1.0, 1.0, 1.0, 1.0, 0.0, 5.0, 1.0, 1.0}, {1.0, 1.0, 1.0, 1.0, 1.0, 15.0, 1.0, 5.0, 1.0, 1.0}};
	/**
	 * Handed to the cost function only when the inherent flag is set; setCustomProfitRatio keeps
	 * it between 0 and 1 inclusive.
	 */
	private double customProfitRatio = 0.1;
	private static final byte STATE_ZERO = (byte)0;
	private static final byte STATE_ONE = (byte)1;
	private static final byte STATE_TWO = (byte)2;
	private static final byte STATE_THREE = (byte)3;
	private static final byte STATE_FOUR = (byte)4;
	private static final byte STATE_FIVE = (byte)5;
	private static final byte STATE_SIX = (byte)6;
	private static final byte STATE_SEVEN = (byte)7;
	private static final byte STATE_EIGHT = (byte)8;
	private static final byte STATE_NINE = (byte)9;
	private static final double MARGIN = 20.0;
	
	protected RatioOptimizer() {
	}
	
	public double getCustomProfitRatio() {
		return this.customProfitRatio;
	}
	
	public void setCustomProfitRatio(double ratio) {
		if(ratio > 1.0) {
			throw new IllegalArgumentException("Custom profit ratio may not be greater than one: " + ratio);
		} else if(ratio < 0.0) {
			throw new IllegalArgumentException("Negative custom profit ratio: " + ratio);
		} else {
			this.customProfitRatio = ratio;
		}
	}
	
	public byte getStrategy() {
		return this.strategy;
	}
	
	/**
	 * Accepts 0 to 5; any other value throws without changing strategy or multiPass.
	 */
	public void setStrategy(byte mode) {
		switch(mode) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			this.strategy = mode;
			// strategy 5 works in a single pass without a cost function
			if(mode == 5) {
				this.multiPass = false;
			} else {
				this.multiPass = true;
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown optimization strategy: " + mode);
		}
	}
	
	public void setInherentFlag(boolean flag) {
		super.setInherentFlag(flag);
	}
	
	public boolean isInherentFlag() {
		return super.isInherentFlag();
	}
	
	public void setPlanarFlag(boolean flag) {
		super.setPlanarFlag(flag);
	}
	
	public boolean isPlanarFlag() {
		return super.isPlanarFlag();
	}
	
	public boolean isDense() {
		return this.dense;
	}
	
	public void setDense(boolean flag) {
		this.dense = flag;
	}
	
	/**
	 * Does nothing for an empty part array. The current cost function and inherent flag are saved
	 * before any change, so the finally block restores them even when solving throws.
	 */
	void optimize(LayoutGraph graph, Part[] parts) {
		if(parts.length >= 1) {
			this.layout = graph;
			this.nodeToVertex = new HashMap();
			this.pinned = new PinnedNodes(graph);
			CostModel oldCostFunction = this.getCostFunction();
			boolean oldInherentFlag = super.inherentFlag;
	
			try {
				if(this.strategy != 5) {
					// Built before applyCostFunction so that, with the inherent flag, it can take
					// the still installed function as its base model.
					CostModel costFunction = this.createCostFunction(parts);
					this.applyCostFunction(costFunction);
				}
	
				this.initializeGraph(parts);
				// Must follow initializeGraph, since pruning reads vertex degrees produced by the
				// edges added while buildNetwork ran.
				this.pruneNodes(parts);
				NodeList solution;
				if(this.multiPass) {
					Partition[] partitions = this.partitionComponents(parts);
	
					for(int i = 0; i < partitions.length; ++i) {
						// Each partition is solved and applied on its own, with only the parts it
						// holds.
						partitions[i].finish();
						partitions[i].simplify();
						Part[] p = partitions[i].getParts();
						solution = this.createSolution(p);
						this.applySolution(p, solution);
					}
				} else {
					solution = this.createSolution(parts);
					this.applySolution(parts, solution);
				}
	
				this.net.clear();
				this.layout = null;
			} finally {
				this.applyCostFunction(oldCostFunction);
				super.inherentFlag = oldInherentFlag;
				this.pinned.dispose();
			}
	
		}
	}
	
	/**
	 * Size is node count plus edge count plus extraSize; for example 800 nodes, 300 edges and
	 * extraSize 0 give 1100, above 1000 but not 5000, so the factor is 10. Strict mode is on only
	 * for strategies 0 and 5.
	 */
	void configureCosts(LayoutGraph layout, NodeDataMap costs, int extraSize) {
		CostEstimator estimator = new CostEstimator();
		int size = layout.nodeCount() + layout.edgeCount() + extraSize;
		// larger graphs get a larger size factor
		if(size > 5000) {
			estimator.setSizeFactor(20.0);
		} else if(size > 1000) {
			estimator.setSizeFactor(10.0);
		} else {
			estimator.setSizeFactor(5.0);
		}
	
		estimator.setMaxCost(35.0);
		estimator.setMinCost(5.0);
		estimator.setNormalized(true);
		estimator.setScaled(true);
		boolean strict = this.strategy == 0 || this.strategy == 5;
		estimator.setStrict(strict);
		estimator.estimate(layout, costs);
	}
	
	void initializeGraph(Part[] parts) {
		this.net = new Graph();
		this.edgeWeights = this.net.createEdgeMap();
		this.nodeMap = this.net.createNodeMap();
		this.indexMap = this.net.createNodeMap();
		this.mapNodes(parts);
		this.buildNetwork();
	}
	
	/**
	 * Resolved parts are left alone. Example: conflict-free profits 0.4, 0.7, 0.5 and conflicting
	 * profits 0.6, 0.9; 0.4 becomes best, 0.7 replaces it, 0.5 goes, then 0.6 goes as it is not
	 * above 0.7, leaving 0.7 and 0.9. Cells are collected and cut only after both loops so the
	 * list is not changed while it is walked.
	 */
	private void pruneNodes(Part[] parts) {
		for(int i = 0; i < parts.length; ++i) {
			Part p = parts[i];
			if(!p.isResolved()) {
				CellList nodes = p.candidates();
				ArrayList removals = new ArrayList();
				double lower = -1.0;
				GraphNode lowerNode = null;
				ListCell lowerEntry = null;
				CellList kept = new CellList();
	
				// of the conflict-free candidates only the most profitable one stays
				GraphNode gv;
				for(ListCell e = nodes.firstCell(); e != null; e = e.next()) {
					LabelCandidate n = (LabelCandidate)e.getInfo();
					gv = (GraphNode)this.nodeToVertex.get(n);
					// Ties in profit keep the earlier candidate because the test is strictly
					// greater.
					if(gv.degree() == 0) {
						double s;
						if((s = this.profit(n)) > lower) {
							if(lowerNode != null) {
								this.net.removeNode(lowerNode);
								removals.add(lowerEntry);
							}
	
							lowerNode = gv;
							lower = s;
							lowerEntry = e;
						} else {
							this.net.removeNode(gv);
							removals.add(e);
						}
					} else {
						// kept stores the list cell itself, which the second loop unwraps with
						// getInfo.
						kept.add(e);
					}
				}
	
				// conflicting candidates that are not more profitable go as well
				for(ListCell keptCell = kept.firstCell(); keptCell != null; keptCell = keptCell.next()) {
					ListCell candidateCell = (ListCell)keptCell.getInfo();
					LabelCandidate candidate = (LabelCandidate)candidateCell.getInfo();
					// With no conflict-free candidate lower is still -1.0, so only conflicting
					// candidates with profit at most -1.0 are removed.
					boolean eq = this.profit(candidate) <= lower;
					if(eq) {
						removals.add(keptCell.getInfo());
						gv = (GraphNode)this.nodeToVertex.get(candidate);
						this.net.removeNode(gv);
					}
				}
	
				Iterator removalIt = removals.iterator();
	
				while(removalIt.hasNext()) {
					nodes.removeCell((ListCell)removalIt.next());
				}
			}
		}
	
	}
	
	/**
	 * One temporary helper vertex per part is linked to all candidates of that part, so a part
	 * never spans two components. Example: part A with a1, a2 and part B with b1 form one
	 * partition if a2 conflicts with b1, otherwise two.
	 */
	private Partition[] partitionComponents(Part[] parts) {
		NodeGeometryMap flagMap = this.net.createNodeMap();
		GraphNode[] helperNodes = new GraphNode[parts.length];
	
		int i;
		GraphNode vertex;
		int g;
		for(g = 0; g < parts.length; ++g) {
			helperNodes[g] = this.net.createNode();
			flagMap.setBool(helperNodes[g], true);
		}
	
		// link every candidate to the helper node of its part
		for(NodeCursor nodeIt = this.net.nodes(); nodeIt.ok(); nodeIt.next()) {
			vertex = nodeIt.node();
			if(!flagMap.getBool(vertex)) {
				i = this.indexMap.getInt(vertex);
				this.net.createEdge(helperNodes[i], vertex);
			}
		}
	
		// Sized by the node count while helper vertices are still in the graph, so they get a
		// component too.
		NodeGeometryMap components = DataFactory.createNodeMap(new int[this.net.nodeCount()]);
		g = Components.connectedComponents(this.net, components);
		Partition[] partitions = new Partition[g];
	
		for(i = 0; i < g; ++i) {
			partitions[i] = new Partition(this);
		}
	
		int[] partComponent = new int[parts.length];
	
		for(NodeCursor gviter = this.net.nodes(); gviter.ok(); gviter.next()) {
			vertex = gviter.node();
			if(!flagMap.getBool(vertex)) {
				i = components.getInt(vertex);
				// Helper edges put every candidate of a part in one component, so repeated writes
				// agree; a part with no vertex keeps 0 and joins the first partition.
				partComponent[this.indexMap.getInt(vertex)] = i;
				partitions[i].addNode(vertex);
	
				for(EdgeCursor edgeIt = vertex.edges(); edgeIt.ok(); edgeIt.next()) {
					GraphEdge edge = edgeIt.edge();
					int j = components.getInt(edge.target());
					if(j == i) {
						partitions[i].addEdge(edge);
					}
				}
			}
		}
	
		this.net.disposeNodeMap(flagMap);
	
		for(i = 0; i < parts.length; ++i) {
			Part current = parts[i];
			int component = partComponent[i];
			partitions[component].addPart(current);
		}
	
		// Helpers are removed only after components and partitions have been read, leaving net
		// with candidate vertices again.
		for(i = 0; i < helperNodes.length; ++i) {
			this.net.removeNode(helperNodes[i]);
		}
	
		return partitions;
	}
	
	/**
	 * Returns the vertices to select; applySolution maps each back through indexMap and nodeMap.
	 */
	abstract NodeList createSolution(Part[] parts);
	
	/**
	 * Selects each chosen candidate and marks its part resolved; any part left unresolved
	 * afterwards, including parts the solution skipped, falls back to applyDefault.
	 */
	void applySolution(Part[] parts, NodeList solution) {
		for(NodeCursor cursor = solution.nodes(); cursor.ok(); cursor.next()) {
			GraphNode gv = cursor.node();
			int index = this.indexMap.getInt(gv);
			Part p = parts[index];
			LabelCandidate n = (LabelCandidate)this.nodeMap.get(gv);
			n.select();
			p.setResolved(true);
		}
	
		for(int i = 0; i < parts.length; ++i) {
			if(!parts[i].isResolved()) {
				parts[i].applyDefault();
			}
		}
	
	}
	
	/**
	 * Creates one vertex per candidate, records the link both ways plus the part index; a part
	 * with a null candidate list adds no vertex.
	 */
	void mapNodes(Part[] parts) {
		for(int i = 0; i < parts.length; ++i) {
			Part p = parts[i];
			CellList plist = p.candidates();
			if(plist != null) {
				for(ItemCursor pit = plist.cursor(); pit.ok(); pit.next()) {
					LabelCandidate n = (LabelCandidate)pit.current();
					GraphNode gv = this.net.createNode();
					this.nodeMap.set(gv, n);
					this.nodeToVertex.put(n, gv);
					this.indexMap.setInt(gv, i);
				}
			}
		}
	
	}
	
	/**
	 * Called by initializeGraph after mapNodes; the default runs the geometric intersection search
	 * on the current layout.
	 */
	protected void buildNetwork() {
		this.buildEdges(this.layout);
	}
	
	/**
	 * Returns a new map on net with profit minus cost per vertex; profit 0.8 and cost 0.3 give
	 * 0.5.
	 */
	protected NodeGeometryMap computeSlack() {
		NodeGeometryMap slack = this.net.createNodeMap();
	
		for(NodeCursor it = this.net.nodes(); it.ok(); it.next()) {
			GraphNode gv = it.node();
			LabelCandidate node = (LabelCandidate)this.nodeMap.get(gv);
			slack.setDouble(gv, this.profit(node) - node.getCost());
		}
	
		return slack;
	}
	
	/**
	 * Collects node boxes, inset boxes, every path segment and each candidate box with positive
	 * width and height, then passes them with an EdgeCallback for this optimizer to
	 * IntersectionFinder. A candidate with zero width or height gets no entry.
	 */
	private void buildEdges(LayoutGraph layout) {
		CellList entries = new CellList();
		
		PlacementEntry edgeLabelEntry;
		
		// entry types: 0 node box, 1 edge segment, 2 label candidate, 3 node box with insets
		for(NodeCursor nodeIt = layout.nodes(); nodeIt.ok(); nodeIt.next()) {
			GraphNode node = nodeIt.node();
			Rect box = layout.getRectangle(node);
			entries.add(new PlacementEntry(node, box, (byte)0));
			LabelInsets insets = LabelInsets.of(layout, node);
			if(!LabelInsets.NONE.equals(insets)) {
				// Box at (10, 20) sized 30 by 40 with insets left 2, top 1, right 4, bottom 3
				// becomes (8, 19) sized 36 by 44.
				Rect insetBox = new Rect(box.getX() - insets.left, box.getY() - insets.top, box.getWidth() + insets.left + insets.right, box.getHeight() + insets.top + insets.bottom);
				PlacementEntry insetEntry = new PlacementEntry(node, insetBox, (byte)3);
				entries.add(insetEntry);
			}
		}
	
		for(EdgeCursor edgeIt = layout.edges(); edgeIt.ok(); edgeIt.next()) {
			GraphEdge ge = edgeIt.edge();
			Path path = layout.getPath(ge);
			// Each consecutive pair of points gives one segment, so n points give n-1 entries; the
			// first point is read before ok() is checked.
			ItemCursor pointIt = path.points();
			Point start = (Point)pointIt.current();
			pointIt.next();
	
			while(pointIt.ok()) {
				Point end = (Point)pointIt.current();
				PlacementEntry segmentEntry = new PlacementEntry(ge, new Segment(start, end), (byte)1);
				entries.add(segmentEntry);
				start = end;
				pointIt.next();
			}
		}
	
		for(NodeCursor netIt = this.net.nodes(); netIt.ok(); netIt.next()) {
			GraphNode gv = netIt.node();
			LabelCandidate candidate = (LabelCandidate)this.nodeMap.get(gv);
			LabelLayout label = candidate.getOwner();
			
			if(candidate.getWidth() > 0.0 && candidate.getHeight() > 0.0) {
				if(label instanceof EdgeLabelLayout) {
					GraphEdge ownerEdge = layout.getEdge((EdgeLabelLayout)label);
					double buf;
					// In dense mode the box grows by its smallest distance to the owner edge's
					// path.
					if(this.dense) {
						buf = minDistance(layout, candidate, ownerEdge);
						NodeBox paddedBox = padBox(candidate.getBox(), buf);
						edgeLabelEntry = new PlacementEntry(ownerEdge, candidate, (byte)2, paddedBox);
						entries.add(edgeLabelEntry);
					} else {
						edgeLabelEntry = new PlacementEntry(ownerEdge, candidate, (byte)2);
						entries.add(edgeLabelEntry);
					}
				} else if(label instanceof NodeLabelLayout) {
					GraphNode ownerNode = layout.getNode((NodeLabelLayout)label);
					if(this.dense) {
						// Padding here is the distance between the owner node's box and the
						// candidate box.
						NodeBox paddedBox = padBox(candidate.getBox(), Distances.rectDistance(this.layout.getRectangle(ownerNode), candidate.getBox()));
						PlacementEntry paddedEntry = new PlacementEntry(ownerNode, candidate, (byte)2, paddedBox);
						entries.add(paddedEntry);
					} else {
						PlacementEntry nodeLabelEntry = new PlacementEntry(ownerNode, candidate, (byte)2);
						entries.add(nodeLabelEntry);
					}
				} else {
					// Labels owned by neither an edge nor a node carry a null owner.
					PlacementEntry freeEntry = new PlacementEntry((GraphNode)null, candidate, (byte)2);
					entries.add(freeEntry);
				}
			}
		}
	
		IntersectionFinder.findIntersections(entries, new EdgeCallback(this));
	}
	
	/**
	 * Copies the box, grows it by padRatio on each side plus 10 more, and recentres it: width 30
	 * with padRatio 5 becomes 30 + 10 + 20 = 60.
	 */
	private static NodeBox padBox(NodeBox box, double padRatio) {
		NodeBox result = new NodeBox(box);
		double w = box.getWidth() + 2.0 * padRatio + 20.0;
		double h = box.getHeight() + 2.0 * padRatio + 20.0;
		result.setSize(w, h);
		result.setCenter(box.getCenter());
		return result;
	}
	
	/**
	 * Takes the minimum over all path segments; a path without segments yields Double.MAX_VALUE.
	 */
	private static double minDistance(LayoutGraph layout, LabelCandidate node, GraphEdge ge) {
		Path geo = layout.getPath(ge);
		double dist = Double.MAX_VALUE;
	
		for(SegmentCursor segit = geo.segments(); segit.ok(); segit.next()) {
			Segment seg = segit.segment();
			double tmp = Distances.segmentDistance(node.getBox(), seg);
			dist = Math.min(tmp, dist);
		}
	
		return dist;
	}
	
	/**
	 * Reads column 2 of the current strategy's row; createCostFunction uses the other nine
	 * columns.
	 */
	double getPenalty() {
		return parameterTable[this.strategy][2];
	}
	
	/**
	 * Columns map to weights as 0 node, 1 edge, 3 label overlap, 4 halo, 5 position, 6 distance, 7
	 * border, 8 group, 9 direction; strategy 4, for example, gets position weight 15. With the
	 * inherent flag, the function installed at call time becomes the base model, mixed in by
	 * customProfitRatio.
	 */
	CostModel createCostFunction(Part[] parts) {
		CostFunction cost = new CostFunction(parts, this.layout, this.getConfiguration());
	
		try {
			cost.setNodeOverlapWeight(parameterTable[this.strategy][0]);
			cost.setEdgeOverlapWeight(parameterTable[this.strategy][1]);
			cost.setHaloWeight(parameterTable[this.strategy][4]);
			cost.setLabelOverlapWeight(parameterTable[this.strategy][3]);
			cost.setPositionWeight(parameterTable[this.strategy][5]);
			cost.setDistanceWeight(parameterTable[this.strategy][6]);
			cost.setBorderWeight(parameterTable[this.strategy][7]);
			cost.setGroupWeight(parameterTable[this.strategy][8]);
			cost.setDirectionWeight(parameterTable[this.strategy][9]);
			if(super.inherentFlag) {
				cost.setBaseModel(this.getCostFunction());
				cost.setCustomRatio(this.customProfitRatio);
			}
	
			return cost;
		} catch (IllegalArgumentException ex) {
			throw ex;
		}
	}
	
	/**
	 * This and the cost hooks below do nothing under strategy 5 and cast the installed cost
	 * function to CostFunction, relying on the one from createCostFunction being applied.
	 */
	private void addPairCost(LabelCandidate n1, LabelCandidate n2, double weight) {
		if(this.strategy != 5) {
			((CostFunction)this.getCostFunction()).addLabelOverlap(n1, n2, weight);
		}
	}
	
	/**
	 * Stores the overlap measure of the two candidate boxes as the weight of conflict edge ge.
	 */
	protected void addPairEdge(LabelCandidate n1, LabelCandidate n2, GraphEdge ge) {
		if(this.strategy != 5) {
			double capacity = BoxOverlap.measure(n1.getBox(), n2.getBox());
			this.edgeWeights.setDouble(ge, capacity);
		}
	}
	
	protected void addNodeCost(LabelCandidate n, GraphNode node, Rect desired) {
		// Pinned nodes get no overlap cost; with pinned still null every node counts.
		if(this.strategy != 5 && (this.pinned == null || !this.pinned.contains(node))) {
			((CostFunction)this.getCostFunction()).addNodeOverlap(n, node, desired);
		}
	
	}
	
	private void addCost(LabelCandidate n, NodeBox border, GraphNode node, Rect desired) {
		if(this.strategy != 5 && (this.pinned == null || !this.pinned.contains(node))) {
			((CostFunction)this.getCostFunction()).addBoxOverlap(n, border, desired);
		}
	
	}
	
	protected void addEdgeCost(LabelCandidate n, GraphEdge ge, Segment seg) {
		if(this.strategy != 5) {
			((CostFunction)this.getCostFunction()).addEdgeOverlap(n, ge, seg);
		}
	
	}
	
	private void addCostZone(LabelCandidate n, NodeBox border, Segment seg) {
		if(this.strategy != 5) {
			((CostFunction)this.getCostFunction()).addBoxSegmentOverlap(n, border, seg);
		}
	
	}
	
	protected void addOwnerCost(LabelCandidate n, GraphNode owner, Rect box) {
		// Charges owner overlap only when the candidate box and box intersect within a tolerance
		// of 0.001.
		if(this.strategy != 5 && NodeBox.intersects(n.getBox(), box, 0.001)) {
			((CostFunction)this.getCostFunction()).addOwnerOverlap(n, owner, this.layout.getRectangle(owner), box);
		}
	
	}

	// static access to private members for helper classes of this package
	static boolean isDenseOf(RatioOptimizer optimizer) {
		return optimizer.dense;
	}

	static void addCostOn(RatioOptimizer optimizer, LabelCandidate n, NodeBox border, GraphNode node, Rect desired) {
		optimizer.addCost(n, border, node, desired);
	}

	static void addPairCostOn(RatioOptimizer optimizer, LabelCandidate n1, LabelCandidate n2, double weight) {
		optimizer.addPairCost(n1, n2, weight);
	}

	static void addCostZoneOn(RatioOptimizer optimizer, LabelCandidate n, NodeBox border, Segment seg) {
		optimizer.addCostZone(n, border, seg);
	}
}
