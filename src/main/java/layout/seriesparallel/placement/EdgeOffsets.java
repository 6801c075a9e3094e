package layout.seriesparallel.placement;

/**
 * The offsets of an edge at its source and at its target; given per edge under
 * {@link RouterOptions#EDGE_LAYOUT_KEY}.
 */
public class EdgeOffsets {
  private double sourceOffset;
  private double targetOffset;

  public EdgeOffsets(double sourceOffset, double targetOffset) {
    this.sourceOffset = sourceOffset;
    this.targetOffset = targetOffset;
  }

  public double getSourceOffset() {
    return sourceOffset;
  }

  public void setSourceOffset(double sourceOffset) {
    this.sourceOffset = sourceOffset;
  }

  public double getTargetOffset() {
    return targetOffset;
  }

  public void setTargetOffset(double targetOffset) {
    this.targetOffset = targetOffset;
  }

  public EdgeOffsets createCopy() {
    return new EdgeOffsets(sourceOffset, targetOffset);
  }
}
