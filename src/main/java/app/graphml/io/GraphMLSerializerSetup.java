package app.graphml.io;

import app.core.Graph;
import app.graph.GraphIoHandler;
import app.graph.LayoutIoHandler;
import app.graph.ViewGraph;
import app.graph.ViewIoHandler;
import app.graph.io.ViewInputHandler;
import app.graph.io.ViewOutputHandler;
import app.graph.realizer.RealizerFactory;
import app.graphml.io.GraphMLSetup;
import app.graphml.io.ReferenceResolver;
import app.graphml.io.input.GraphBuilder;
import app.graphml.io.input.InputContext;
import app.graphml.io.input.InputElement;
import app.graphml.io.input.InputHandler;
import app.graphml.io.output.GraphSerializer;
import app.graphml.io.output.OutputContext;
import app.graphml.io.output.OutputElement;
import app.graphml.io.output.OutputHandler;
import app.graphml.io.output.ValueEncoder;

import java.util.LinkedList;
import java.util.List;

/**
 * Configures GraphML reading and writing: element handlers, value codecs, lookups and lenient
 * properties. It also keeps ordered lists of realizer serializers and deserializers.
 */
public class GraphMLSerializerSetup extends GraphMLSetup {
  /**
   * Newest entry first: addSerializer inserts at index 0.
   */
  private List serializers = new LinkedList();
  private List deserializers = new LinkedList();
  
  /**
   * Registers the lookup implementations of the given context, among them
   * the graph serializer created by
   * {@link #createGraphSerializer(Graph, OutputContext)} if there is one.
   */
  protected void registerOutputLookups(Graph typeHint, OutputContext callback) {
    super.registerOutputLookups(typeHint, callback);
    final GraphSerializer graphSerializer = createGraphSerializer(typeHint, callback);
    // With no serializer, no GraphSerializer lookup is registered at all.
    if (graphSerializer != null) {
      callback.registerLookup(GraphSerializer.class, graphSerializer);
    }
    
    callback.registerLookup(IdProvider.class, new DefaultIdProvider(null));
    callback.registerLookup(ReferenceResolver.class, new DefaultReferenceResolver(null));
  }
  
  /**
   * Creates a graph serializer for view graphs that have a realizer factory;
   * returns <code>null</code> for all other graphs.
   */
  protected GraphSerializer createGraphSerializer(Graph typeHint, OutputContext callback) {
    // Yields null for graphs that are not view graphs, and for view graphs without a realizer
    // factory.
    RealizerFactory realizerFactory = null;
    if (typeHint instanceof ViewGraph) {
      realizerFactory = RealizerFactory.forGraph(typeHint);
      return (realizerFactory != null) ? new RealizerGraphSerializer(realizerFactory, typeHint) : null;
    }
    
    return null;
  }
  

  /**
   * These run during construction, so an override of registerSerializers runs before the
   * subclass's own field initializers have run.
   */
  public GraphMLSerializerSetup() {
    registerSerializers();
    registerOutputHandlers();
    registerInputHandlers();
  }



  /**
   * Adds the element handlers to the given context. The handlers for groups,
   * ports, nodes and edges are only added for view graphs.
   */
  protected void registerInputElements(Graph typeHint, InputContext callback) {
    super.registerInputElements(typeHint, callback);
    // Group, port, node and edge elements are added only for view graphs.
    if (typeHint instanceof ViewGraph) {
      callback.addElement(createGroupOutput());
      callback.addElement(createPortOutput());
      callback.addElement(createNodeOutput());
      callback.addElement(createEdgeOutput());
    }
    
    // The graph element is added for every graph type, after any view-specific elements.
    callback.addElement(createGraphOutput());
  }
  

  /**
   * Should be overridden if a different implementation of
   * {@link InputElement} is in place.
   */
  protected InputElement createEdgeOutput() {
    return new EdgeOutput(this);
  }
  
  /**
   * Should be overridden if a different implementation of
   * {@link InputElement} is in place.
   */
  protected InputElement createGroupOutput() {
    return  new GroupOutput(this);
  }
  
  /**
   * Should be overridden if a different implementation of
   * {@link InputElement} is in place.
   */
  protected InputElement createPortOutput() {
    return new PortOutput(this);
  }
  
  /**
   * Should be overridden if a different implementation of
   * {@link InputElement} is in place.
   */
  protected InputElement createNodeOutput() {
    return new NodeOutput(this);
  }
  
  /**
   * Should be overridden if a different implementation of
   * {@link InputElement} is in place.
   */
  protected InputElement createGraphOutput() {
    return new GraphOutput(this);
  }
  
  /**
   * Adds the element handlers to the given context. The handlers for groups,
   * edges and nodes are only added for view graphs.
   */
  protected void registerOutputElements(Graph typeHint, OutputContext callback) {
    super.registerOutputElements(typeHint, callback);
    
    if (typeHint instanceof ViewGraph) {
      // Unlike registerInputElements, no port element is added on this side.
      callback.addElement(createGroupInput());
      callback.addElement(createEdgeInput());
      callback.addElement(createNodeInput());
    }
    
    // The graph element is added for every graph type, after any view-specific elements.
    callback.addElement(createGraphInput());
  }
  
  /**
   * Should be overridden if a different implementation of
   * {@link OutputElement} is in place.
   */
  protected OutputElement createGraphInput() {
    return new GraphInput(this);
  }

  /**
   * Should be overridden if a different implementation of
   * {@link OutputElement} is in place.
   */
  protected OutputElement createNodeInput() {
    return new NodeInput(this);
  }
  
  /**
   * Should be overridden if a different implementation of
   * {@link OutputElement} is in place.
   */
  protected OutputElement createEdgeInput() {
    return new EdgeInput(this);
  }
  
  
  /**
   * Should be overridden if a different implementation of
   * {@link OutputElement} is in place.
   */
  protected OutputElement createGroupInput() {
    return new GroupInput(this);
  }
  
  

  protected void registerOutputExtensions(Graph typeHint, OutputContext callback) {
    super.registerOutputExtensions(typeHint, callback);
    callback.addExtension(new StringCodec());
    callback.addExtension(new IntCodec());
    callback.addExtension(new LongCodec());
    callback.addExtension(new FloatCodec());
    callback.addExtension(new DoubleCodec());
    callback.addExtension(new BooleanCodec());
    callback.addExtension(new ColorCodec());
    callback.addExtension(new FontCodec());
    callback.addExtension(new InsetsCodec());
    callback.addExtension(new PointCodec());
    callback.addExtension(new RectangleCodec());
  }

  /**
   * Uses the same codec list as registerOutputExtensions, so each value type written has a codec
   * for reading.
   */
  protected void registerInputExtensions(Graph typeHint, InputContext callback) {
    super.registerInputExtensions(typeHint, callback);
    callback.addExtension(new StringCodec());
    callback.addExtension(new IntCodec());
    callback.addExtension(new LongCodec());
    callback.addExtension(new FloatCodec());
    callback.addExtension(new DoubleCodec());
    callback.addExtension(new BooleanCodec());
    callback.addExtension(new ColorCodec());
    callback.addExtension(new FontCodec());
    callback.addExtension(new InsetsCodec());
    callback.addExtension(new PointCodec());
    callback.addExtension(new RectangleCodec());
  }


  /**
   * Adds the InputHandler side of each handler pair.
   */
  private void registerInputHandlers() {
    // The cast selects the InputHandler overload of addHandler. The same class is also added in
    // registerOutputHandlers through the OutputHandler overload.
    super.addHandler((InputHandler) new GraphIoHandler());
    super.addHandler(new GeometryInputHandler());
    super.addHandler(new FillInputHandler());
    super.addHandler(new BorderInputHandler());
    super.addHandler(new LabelInputHandler());
    super.addHandler(new ShapeInputHandler());
    super.addHandler(new ImageInputHandler());
    super.addHandler(new GroupInputHandler());
    super.addHandler(new ViewInputHandler());
    
    super.addHandler((InputHandler) new ViewIoHandler());
    super.addHandler((InputHandler) new LayoutIoHandler());
    
    // handlers that work with this setup
    super.addHandler(new NodeRealizerInputHandler(this));
    super.addHandler(new EdgeRealizerInputHandler(this));
    super.addHandler(new NodeStyleInputHandler(this));
    super.addHandler(new EdgeStyleInputHandler(this));
  }
  
  /**
   * Adds the OutputHandler side, mirroring registerInputHandlers.
   */
  private void registerOutputHandlers() {
    // The cast selects the OutputHandler overload of addHandler.
    super.addHandler((OutputHandler) new GraphIoHandler());
    super.addHandler(new GeometryOutputHandler());
    super.addHandler(new FillOutputHandler());
    super.addHandler(new BorderOutputHandler());
    super.addHandler(new LabelOutputHandler());
    super.addHandler(new ShapeOutputHandler());
    super.addHandler(new ImageOutputHandler());
    super.addHandler(new GroupOutputHandler());
    super.addHandler(new ViewOutputHandler());
    
    super.addHandler((OutputHandler) new ViewIoHandler());
    super.addHandler((OutputHandler) new LayoutIoHandler());
    
    // handlers that work with this setup
    super.addHandler(new NodeRealizerOutputHandler(this));
    super.addHandler(new EdgeRealizerOutputHandler(this));
    super.addHandler(new NodeStyleOutputHandler(this));
    super.addHandler(new EdgeStyleOutputHandler(this));
  }
  
   
  protected void registerInputLookups(Graph typeHint, InputContext callback) {
    super.registerInputLookups(typeHint, callback);
    callback.registerLookup(IdAcceptor.class, new DefaultIdAcceptor(null));
    callback.registerLookup(NodeFactory.class, new GraphNodeFactory(this));
    
    callback.registerLookup(EdgeFactory.class, new GraphEdgeFactory(this));
    callback.registerLookup(PortFactory.class, new GraphPortFactory(this));
    
    callback.registerLookup(LabelFactory.class, new GraphLabelFactory(this));
    callback.registerLookup(GroupFactory.class, new GraphGroupFactory(this));

    callback.registerLookup(ReferenceResolver.class, new DefaultReferenceResolver(null));
  }
 
  protected void configureOutput(Graph typeHint, OutputContext callback) {
    super.configureOutput(typeHint, callback);
    // A new WriteListener is added on each call, so configuring the same context twice adds two
    // listeners.
    callback.getWriteEvents().addListener(new WriteListener(this));

    callback.registerLookup(ValueEncoder.class, new DefaultValueEncoder());
  }

 
  protected void configureInput(Graph typeHint, InputContext callback) {
    super.configureInput(typeHint, callback);
    // A new ReadListener is added on each call, so configuring the same context twice adds two
    // listeners.
    callback.getReadEvents().addListener(new ReadListener(this));
  }
 
  
  /**
   * Uses the same condition as createGraphSerializer. A view graph with a realizer factory gets
   * the realizer builder, other view graphs get DefaultGraphBuilder, and all remaining graphs get
   * the superclass builder.
   */
  protected GraphBuilder createGraphBuilder(InputContext context, Graph typeHint) {
    if (typeHint instanceof ViewGraph) {
      if (RealizerFactory.forGraph(typeHint) != null) {
        return new RealizerGraphBuilder();
      } else {
        return new DefaultGraphBuilder();
      }
    } else {
      return super.createGraphBuilder(context, typeHint);
    }
  }

  /**
   * Each add inserts at the head, so the lists end up in reverse of this order. Serializers start
   * with ComponentSerializer and end with ShapeSerializer. Deserializers start with
   * GenericDeserializer and end with PolyLineDeserializer.
   */
  protected void registerSerializers() {
    addSerializer(new ShapeSerializer());
    addSerializer(new ImageSerializer());
    addSerializer(new GenericSerializer());
    addSerializer(new GroupSerializer());
    addSerializer(new TableSerializer());
    addSerializer(new SvgSerializer());
    addSerializer(new ProxySerializer());
    addSerializer(new ComponentSerializer());
    addDeserializer(new PolyLineDeserializer());
    addDeserializer(new ArcDeserializer());
    addDeserializer(new BezierDeserializer());
    addDeserializer(new SplineDeserializer());
    addDeserializer(new QuadCurveDeserializer());
    addDeserializer(new GenericDeserializer());
  }
  
  
  protected void setOutputProperties(Graph typeHint, OutputContext callback) {
    super.setOutputProperties(typeHint, callback);
    
    // tolerate realizers without a registered serializer
    callback.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
  }
  
  protected void setInputProperties(Graph typeHint, InputContext callback) {
    super.setInputProperties(typeHint, callback);

    // ignore unknown realizer mappings
    callback.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
    
    // don't fail on resources that cannot be loaded
    callback.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
   
    // be tolerant about failing postprocessors
    callback.setProperty("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
  }
  

  /**
   * Rejects null with IllegalArgumentException. Duplicates are not checked, so adding the same
   * serializer twice lists it twice.
   */
  public void addSerializer(RealizerSerializer serializer) {
    if (serializer == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }
    // Inserting at the head places the serializer before every earlier one in the list.
    serializers.add(0, serializer);
  }
  

  public void addDeserializer(RealizerDeserializer deserializer) {
    if (deserializer == null) {
      throw new IllegalArgumentException("serializer may not be null");
    }
    // Inserting at the head places the deserializer before every earlier one in the list.
    deserializers.add(0, deserializer);
  }
  

  /**
   * Removes only the first equal entry and does nothing if the serializer is absent.
   */
  public void removeSerializer(RealizerSerializer serializer) {
    serializers.remove(serializer);
  }
  

  public void removeDeserializer(RealizerDeserializer deserializer) {
    deserializers.remove(deserializer);
  }


  /**
   * Returns the list itself, not a copy, so changes made through it affect this setup.
   */
  static List getSerializers(GraphMLSerializerSetup setup) {
    return setup.serializers;
  }



  static List getDeserializers(GraphMLSerializerSetup setup) {
    return setup.deserializers;
  }

  
}
