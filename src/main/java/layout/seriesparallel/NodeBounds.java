package layout.seriesparallel;

import layout.geom.BoundsRect;

/**
 * The rectangle of a node of a {@link LayoutGraph}.
 */
public class NodeBounds extends BoundsRect {
}
