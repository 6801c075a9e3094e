/*
 * Edge realizer with a configuration string, null until it is set.
 */
package app.graph.realizer;

public class GenericEdgeRealizer extends EdgeRealizer {
  public String configuration;
}
