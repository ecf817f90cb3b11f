package U0;

/**
 * Declaration standing for Glide's DecodeHelper (package-private there) with its disk cache strategy p. Only the members the code uses.
 */
public class DecodeHelper {
    public com.bumptech.glide.load.engine.DiskCacheStrategy p;
}
