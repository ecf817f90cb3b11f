package app.media;

/**
 * Declaration standing for a Media3 Extractor inside the Mobile Ads SDK. Only the members the code uses.
 */
public class QE {
}
