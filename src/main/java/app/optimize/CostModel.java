package app.optimize;

import graphlib.layout.LabelCandidate;

/** Gives each label candidate its profit: the higher, the better the position. */
public interface CostModel {
	double profit(LabelCandidate candidate);
}
