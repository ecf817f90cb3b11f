package app.media;

/**
 * Stand-in for the Mobile Ads SDK's native-ad loaded listener (X1.b_2 in some files).
 */
public interface NativeAdLoadedListener {
    void populateNativeAd(LoadedNativeAd ad);
}
