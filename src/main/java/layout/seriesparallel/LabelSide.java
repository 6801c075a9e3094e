/*
 * The four sides passed to EdgeRouter.apply when an entry is prepared.
 */
package layout.seriesparallel;

public enum LabelSide {
  LEFT_UPPER, LEFT_LOWER, RIGHT_UPPER, RIGHT_LOWER
}
