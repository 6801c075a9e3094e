/*
 * Holds one public static boolean, false until code sets it.
 */
package B.p.q.a;

public class az {
    public static boolean s;
}
