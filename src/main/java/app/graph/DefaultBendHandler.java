package app.graph;

public class DefaultBendHandler implements KM {
}
