package B.p;

public class BC {
    /** Key of the provider: edge to its labels (af[]). */
    public static final Object B_3 = "BC.B_3";
    /** Key of the provider: node label to whether it is left out of the obstacles. */
    public static final Object a = "BC.a";
}
