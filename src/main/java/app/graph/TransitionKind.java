package app.graph;

import java.awt.image.BufferedImageOp;
import java.awt.image.RescaleOp;

/**
 * The image stages of a transition. Each stage has two filters: the first makes the stage's image,
 * the second copies it into a buffer.
 */
public enum TransitionKind {
  /** Five stages that darken the image from full brightness to 40 %. */
  DEFAULT;

  final BufferedImageOp[][] stages = new BufferedImageOp[5][];

  TransitionKind() {
    for (int i = 0; i < stages.length; i++) {
      stages[i] = new BufferedImageOp[] {new RescaleOp(1 - 0.15f * i, 0, null), new RescaleOp(1, 0, null)};
    }
  }
}
