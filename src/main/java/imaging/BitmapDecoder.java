package imaging;

/** The mask screen's shared decoder: MaskActivity creates the one instance and uses no member. */
public final class BitmapDecoder {
    public static BitmapDecoder instance;
}
