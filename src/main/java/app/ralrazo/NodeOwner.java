package app.ralrazo;

/**
 * What a search node belongs to.
 */
interface NodeOwner {
}
