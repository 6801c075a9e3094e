package app.ralrazo;

/**
 * Keys of cell properties; each holds a list of graph nodes.
 */
class NodeKeys {
  static final Object PRIMARY_TAGS = "PRIMARY_TAGS";
  static final Object SECONDARY_TAGS = "SECONDARY_TAGS";
}
