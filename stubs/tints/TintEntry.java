package tints;

/**
 * Declaration standing for an AnimatedVectorDrawableCompat animation callback holding a tint state. Only the members the code uses.
 */
public class TintEntry {
    public TintState state;
}
