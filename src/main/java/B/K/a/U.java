package B.K.a;

/** A slot of a realizer configuration, keyed by this type. */
public interface U {
}
