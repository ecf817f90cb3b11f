package image;

/**
 * Stand-in for the Mobile Ads SDK's native ad image (k3.g_2 in some files): the drawable.
 */
public class AdImage {
    public Object drawable;
}
