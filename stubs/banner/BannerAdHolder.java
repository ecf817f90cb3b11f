package banner;

import android.content.Context;
import android.widget.FrameLayout;

import app.adkit.AdCallbacks;
import app.adkit.AdFailure;
import app.adrequest.AdRequestSpec;
import app.media.AdEventListener;

/**
 * Stand-in for the Mobile Ads SDK's banner view: a FrameLayout that holds no ad. loadAd answers
 * "no ad" through the ad listener's onFailedToLoad, so the screen shows its own promo.
 */
public class BannerAdHolder extends FrameLayout {
    public AdEventListener listener;
    public AdCallbacks adListener;
    public String adUnitId;

    public BannerAdHolder(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdCallbacks adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequestSpec request) {
        AdCallbacks callbacks = adListener;
        if (callbacks != null) {
            AdFailure.answerNoAd(adUnitId, callbacks::onFailedToLoad);
        }
    }
}
