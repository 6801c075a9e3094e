/*
 * Gives an item's GraphML id; GroupInput derives its nested graph's id from it.
 */
package app.graphml.io;

public interface IdProvider {
  String getId(Object item);
}
