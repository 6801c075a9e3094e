package app.ralrazo;

/**
 * The router's cost parameters; the stand-in router has none beyond its options.
 */
class CostModel {
}
