package app.optimize;

import graphlib.base.CellList;
import graphlib.base.ListCell;
import graphlib.layout.LabelCandidate;

/** One label: its candidates, and whether one of them was chosen. */
public class Part {
	private final CellList candidates;
	private final LabelCandidate preferred;
	private boolean resolved;

	Part(CellList candidates) {
		this.candidates = candidates;
		ListCell first = candidates == null ? null : candidates.firstCell();
		this.preferred = first == null ? null : (LabelCandidate)first.getInfo();
	}

	CellList candidates() {
		return this.candidates;
	}

	public boolean isResolved() {
		return this.resolved;
	}

	void setResolved(boolean resolved) {
		this.resolved = resolved;
	}

	/** Places the label at its first candidate. */
	void applyDefault() {
		if(this.preferred != null) {
			this.preferred.select();
		}
	}
}
