/*
 * Writes a graph to GraphML or reads GraphML into one, and each call builds its own context. The
 * protected hooks, all empty here, run in a fixed order: properties, lookups, elements,
 * extensions, then the shared handlers are appended, then configure. On reading, the GraphBuilder
 * lookup is registered last, after every hook. Subclasses change how a graph is written or read by
 * overriding these hooks.
 */
package app.graphml.io;

import app.core.Graph;
import app.graphml.io.input.GraphBuilder;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputHandler;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: plain GraphML writing and reading on the JDK's DOM, in this class and the two contexts.
 * Writes graphs as GraphML and reads them back. Each write or read gets a fresh context, which
 * the hooks below fill and which gets the handlers added here.
 */
public class GraphMLSetup {
  /**
   * Handlers added here go into the context of each later read or write, in the order they were
   * added.
   */
  private final List inputHandlers = new ArrayList();
  private final List outputHandlers = new ArrayList();

  public void addHandler(InputHandler handler) {
    inputHandlers.add(handler);
  }

  public void addHandler(OutputHandler handler) {
    outputHandlers.add(handler);
  }

  public void write(Graph graph, OutputStream out) throws IOException {
    OutputContext context = new OutputContext(graph);
    setOutputProperties(graph, context);
    registerOutputLookups(graph, context);
    registerOutputElements(graph, context);
    registerOutputExtensions(graph, context);
    // Appended after the earlier hooks, so these follow any handlers those hooks added.
    context.getHandlers().addAll(outputHandlers);
    configureOutput(graph, context);
    context.write(out);
  }

  /** Reads the GraphML into the graph. */
  public void read(Graph graph, InputStream in) throws IOException {
    InputContext context = new InputContext(graph);
    setInputProperties(graph, context);
    registerInputLookups(graph, context);
    registerInputElements(graph, context);
    registerInputExtensions(graph, context);
    context.getHandlers().addAll(inputHandlers);
    configureInput(graph, context);
    // Registered after every hook, with the builder from createGraphBuilder; GraphEdgeFactory and
    // GraphGroupFactory look it up to create items.
    context.registerLookup(GraphBuilder.class, createGraphBuilder(context, graph));
    context.read(in);
  }

  /**
   * The hooks below do nothing by default; each gets the graph as a type hint and the context to
   * fill.
   */
  protected void setOutputProperties(Graph typeHint, OutputContext callback) {
  }

  protected void registerOutputLookups(Graph typeHint, OutputContext callback) {
  }

  protected void registerOutputElements(Graph typeHint, OutputContext callback) {
  }

  protected void registerOutputExtensions(Graph typeHint, OutputContext callback) {
  }

  protected void configureOutput(Graph typeHint, OutputContext callback) {
  }

  protected void setInputProperties(Graph typeHint, InputContext callback) {
  }

  protected void registerInputLookups(Graph typeHint, InputContext callback) {
  }

  protected void registerInputElements(Graph typeHint, InputContext callback) {
  }

  protected void registerInputExtensions(Graph typeHint, InputContext callback) {
  }

  protected void configureInput(Graph typeHint, InputContext callback) {
  }

  /**
   * Override to use another builder when reading; the default creates items straight on the graph.
   */
  protected GraphBuilder createGraphBuilder(InputContext context, Graph typeHint) {
    return new DefaultGraphBuilder();
  }
}
