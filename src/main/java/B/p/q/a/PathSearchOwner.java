package B.p.q.a;

/**
 * Owner of the path search.
 */
public class PathSearchOwner {
    /** Search data handed to each request. */
    public Object searchData;
    private final PathSearch search = new PathSearch();

    public PathSearch pathSearch() {
        return search;
    }
}
