package B.p;

/**
 * Where an edge label wants to be: a position code along the edge (1 near the source, 2 near the
 * target, 4 centre, 8 at the source, 16 at the target, 31 anywhere), a side (0 on the edge,
 * 1 one side, 2 the other side) and its distance to the edge.
 */
public class ai {
    private final byte position;
    private final int side;
    private final double distance;

    public ai(final byte position, final int side, final double distance) {
        this.position = position;
        this.side = side;
        this.distance = distance;
    }

    public byte s() {
        return position;
    }

    public boolean K_3() {
        return side == 1;
    }

    public boolean p() {
        return side == 2;
    }

    public boolean q() {
        return side == 0;
    }

    public boolean B_5() {
        return position == 8;
    }

    public boolean f() {
        return position == 1;
    }

    public boolean P() {
        return position == 16;
    }

    public boolean Q_3() {
        return position == 2;
    }

    public double B_4() {
        return distance;
    }
}
