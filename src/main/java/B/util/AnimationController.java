package B.util;

/** Passed to animations; nothing here reads it. */
public class AnimationController {
}
