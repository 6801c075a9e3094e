package app.graphml.io;

/**
 * Turns an item into the reference written for it (an edge's ends), and a reference read back
 * into its item.
 */
public interface ReferenceResolver {
  String reference(IdProvider ids, Object item);

  Object resolve(IdAcceptor ids, String reference);
}
