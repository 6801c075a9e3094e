package B.p;

/**
 * The four directions: UP, DOWN, RIGHT and LEFT.
 */
public class Direction {
    public static final Direction UP = new Direction("up");
    public static final Direction DOWN = new Direction("down");
    public static final Direction RIGHT = new Direction("right");
    public static final Direction LEFT = new Direction("left");

    private final String name;

    private Direction(final String name) {
        this.name = name;
    }

    /** The reverse direction. */
    public Direction reverse() {
        return this == UP ? DOWN : this == DOWN ? UP : this == RIGHT ? LEFT : RIGHT;
    }

    public boolean isHorizontal() {
        return this == RIGHT || this == LEFT;
    }

    public boolean isVertical() {
        return !isHorizontal();
    }

    /** The direction turned by a right angle. */
    public Direction perpendicular() {
        return isHorizontal() ? DOWN : RIGHT;
    }

    public String toString() {
        return name;
    }
}
