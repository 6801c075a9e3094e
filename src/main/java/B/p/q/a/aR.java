package B.p.q.a;

/**
 * Owner of the path search.
 */
public class aR {
    /** Search data handed to each request. */
    public Object N;
    private final PathSearch search = new PathSearch();

    public PathSearch a() {
        return search;
    }
}
