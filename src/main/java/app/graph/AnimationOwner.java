package app.graph;

public class AnimationOwner {
  public static boolean singleStep = false;
}
