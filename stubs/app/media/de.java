package app.media;

/**
 * Declaration standing for an internal class of the Mobile Ads SDK (play-services-ads is not served here): a result sink. Only the members the code uses.
 */
public class de {
    public void b(V4 error) {
    }
}
