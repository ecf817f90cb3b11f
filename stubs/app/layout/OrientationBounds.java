package app.layout;

/**
 * Declaration standing for Material's CarouselOrientationHelper base (1.10 and later; the served Material 1.9.0 has none): the orientation and the container edges. Only the members the code uses.
 */
public abstract class OrientationBounds {
    public final int orientation;

    public OrientationBounds(int orientation, int unused) {
        this.orientation = orientation;
    }

    public abstract int bottomEdge();

    public abstract int leftEdge();

    public abstract int rightEdge();

    public abstract int startEdge();

    public abstract int topEdge();
}
