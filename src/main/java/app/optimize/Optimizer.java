package app.optimize;

import graphlib.base.CellList;
import graphlib.layout.LabelCandidate;
import graphlib.layout.LayoutGraph;

/**
 * Chooses one candidate position per label. Run it with {@link #optimize(LayoutGraph, LabelCandidate[][])}.
 */
public abstract class Optimizer {
	protected boolean inherentFlag;
	private boolean planarFlag;
	private CostModel costFunction;
	private Object configuration;

	public void setInherentFlag(boolean flag) {
		this.inherentFlag = flag;
	}

	public boolean isInherentFlag() {
		return this.inherentFlag;
	}

	public void setPlanarFlag(boolean flag) {
		this.planarFlag = flag;
	}

	public boolean isPlanarFlag() {
		return this.planarFlag;
	}

	public CostModel getCostFunction() {
		return this.costFunction;
	}

	public void applyCostFunction(CostModel model) {
		this.costFunction = model;
	}

	public Object getConfiguration() {
		return this.configuration;
	}

	public void setConfiguration(Object configuration) {
		this.configuration = configuration;
	}

	/** The profit the current cost function gives; without one, 1 less the candidate's own cost. */
	public double profit(LabelCandidate candidate) {
		return this.costFunction == null ? 1.0 - candidate.getCost() : this.costFunction.profit(candidate);
	}

	abstract void optimize(LayoutGraph graph, Part[] parts);

	/**
	 * Places each label at one of its candidates (the first candidate of a row is its default)
	 * and returns one part per row, resolved when a candidate was chosen for it.
	 */
	public Part[] optimize(LayoutGraph graph, LabelCandidate[][] candidates) {
		Part[] parts = new Part[candidates.length];
		for(int i = 0; i < candidates.length; ++i) {
			CellList list = new CellList();
			for(int j = 0; j < candidates[i].length; ++j) {
				list.add(candidates[i][j]);
			}
			parts[i] = new Part(list);
		}
		this.optimize(graph, parts);
		return parts;
	}
}
