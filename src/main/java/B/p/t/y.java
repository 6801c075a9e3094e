package B.p.t;

public class y {
    /** Key of the provider: node to whether only its border and edges are obstacles. */
    public static final Object B_3 = "y.B_3";
}
