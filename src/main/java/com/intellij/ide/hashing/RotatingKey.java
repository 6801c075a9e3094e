package com.intellij.ide.hashing;

/**
 * A key made from two seeds that turns with each value it is given.
 */
public class RotatingKey {
  private long state;
  private final long step;

  private RotatingKey(long seed, long step) {
    this.state = seed;
    this.step = step;
  }

  public static RotatingKey create(long seed1, long seed2, Object owner) {
    return new RotatingKey(seed1 ^ Long.rotateLeft(seed2, 17), seed2 | 1L);
  }

  public long next(long value) {
    state = Long.rotateLeft(state ^ value, 23) * step + value;
    return state;
  }
}
