package app.base;

import B.base.DataMap;

/**
 * A map of flags, false where none is set.
 */
public class DecompositionNode extends DataMap {
}
