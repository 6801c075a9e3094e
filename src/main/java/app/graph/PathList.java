/*
 * A raw ArrayList that adds no members of its own.
 */
package app.graph;

import java.util.ArrayList;

public class PathList extends ArrayList {
}
