/*
 * Picks the codec for a value: the first of the context's extensions, in list order, that accepts
 * it, or null if none does.
 */
package app.graphml.io;

import app.graphml.io.output.OutputContext;
import app.graphml.io.output.ValueEncoder;

import java.util.List;

public class DefaultValueEncoder implements ValueEncoder {
  public Codec codecFor(OutputContext context, Object value) {
    List codecs = context.getExtensions();
    for (int i = 0; i < codecs.size(); i++) {
      // Each extension is cast, so all must be Codecs.
      if (((Codec) codecs.get(i)).accepts(value)) {
        return (Codec) codecs.get(i);
      }
    }
    return null;
  }
}
