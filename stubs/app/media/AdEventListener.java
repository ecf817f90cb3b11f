package app.media;

/**
 * Stand-in for the Mobile Ads SDK's internal ad event listener (events without data, with ad
 * details, with a status); onAdEvent is the plain event the banner holder forwards.
 */
public interface AdEventListener {
    void onNotified();

    void onDetails(AdDetails details);

    void onStatus(status.StatusInfo statusInfo);

    default void onAdEvent() {
        onNotified();
    }
}
