package B.B;

import java.util.Collection;

/**
 * A node cursor.
 */
public class g extends M {
    public g(final Collection nodes) {
        super(nodes);
    }

    public U a_5() {
        return (U) a_4();
    }
}
