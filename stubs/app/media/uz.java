package app.media;

/**
 * Declaration standing for a Tink class inside the Mobile Ads SDK (play-services-ads is not served here): InvalidProtocolBufferException. Only the members the code uses.
 */
public class uz extends Exception {
}
