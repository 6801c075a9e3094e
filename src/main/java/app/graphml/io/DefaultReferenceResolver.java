/*
 * References are the provider's plain ids; resolving asks the acceptor first and, when it gives no
 * item, the parent resolver with the same acceptor.
 */
package app.graphml.io;

public class DefaultReferenceResolver implements ReferenceResolver {
  private final ReferenceResolver parent;

  public DefaultReferenceResolver(ReferenceResolver parent) {
    this.parent = parent;
  }

  public String reference(IdProvider ids, Object item) {
    return ids.getId(item);
  }

  public Object resolve(IdAcceptor ids, String reference) {
    Object item = ids.get(reference);
    return item == null && parent != null ? parent.resolve(ids, reference) : item;
  }
}
