package B.p.t;

public class ObstacleKeys {
    /** Key of the provider: node to whether only its border and edges are obstacles. */
    public static final Object BORDER_ONLY_KEY = "ObstacleKeys.BORDER_ONLY_KEY";
}
