package app.graph;

/**
 * One named realizer configuration: the instance registered for each slot, or null.
 */
final class RealizerConfiguration {
    final String name;
    OB nodeConfigData;
    KP edgeRealizer;
    fp labelRealizer;
    KJ portRealizer;
    Di decoratorRealizer;
    Dj bendRealizer;
    NR nodeLabelRealizer;
    Ox arrowRealizer;
    OE edgeLabelRealizer;
    Ql groupRealizer;
    DK proxyRealizer;
    B.K.a.U universalRealizer;
    E edgeBinding;
    RealizerInitializer initializer;
    fv viewRealizer;
    fg frameRealizer;
    pw selectionRealizer;

    RealizerConfiguration(String name) {
	this.name = name;
    }
}
