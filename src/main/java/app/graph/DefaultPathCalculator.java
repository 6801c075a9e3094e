package app.graph;

public class DefaultPathCalculator implements Kd {
}
