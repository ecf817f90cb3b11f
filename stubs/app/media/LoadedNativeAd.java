package app.media;

import image.AdImage;

/**
 * Stand-in for the Mobile Ads SDK's native ad (app.media.Pb in some files): its assets, and the
 * remote ad (delegate) that destroy releases. The stand-in never loads one.
 */
public class LoadedNativeAd {
    public final Delegate delegate = new Delegate();
    public AdImage icon;
    public String headline;
    public String body;
    public String callToAction;
    public String price;
    public Double starRating;

    public static final class Delegate {
        public boolean destroyed;

        public void destroy() {
            destroyed = true;
        }
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }
}
