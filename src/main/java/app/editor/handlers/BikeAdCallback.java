/*
 * Takes a freshly loaded native ad for the bike editor and shows it. The ad previously held in the
 * activity's interstitialAd field is destroyed, the new one is stored there, and a small native ad
 * layout is inflated into fl_adplaceholder. Headline, body and call-to-action text are always
 * filled. The icon, price and star rating are shown only when the ad supplies them.
 */
package app.editor.handlers;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calvidor.bike.photo.editor.R;
import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;

import app.media.LoadedNativeAd;
import app.media.Logger;
import app.media.NativeAdLoadedListener;
import image.AdImage;

/**
 * Native-ad load callback for the bike editor. It follows the same steps as SuitAdCallback.populateNativeAd.
 */
public final class BikeAdCallback implements NativeAdLoadedListener {

    /**
     * Activity whose ad field and placeholder this callback writes to.
     */
    public final BikeEditorActivity activity;

    public BikeAdCallback(BikeEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void populateNativeAd(LoadedNativeAd adContent) {
        // The ad previously stored in interstitialAd is destroyed before being replaced. No
        // reference to it remains afterwards.
        LoadedNativeAd adContent2 = this.activity.interstitialAd;
        if (adContent2 != null) {
            try {
                if (false) throw new RemoteException();
                adContent2.delegate.destroy();
            } catch (RemoteException e) {
                Logger.logError();
            }
        }

        this.activity.interstitialAd = adContent;
        // The placeholder must be a LinearLayout in the activity's current layout, or the cast
        // fails.
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.fl_adplaceholder);
        // With a null parent, the layout's root layout parameters are not applied until addView
        // attaches the view below.
        NativeAdView nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_small, (ViewGroup) null);
        // Registering each child with the NativeAdView tells the ad SDK which view holds which
        // asset; it needs this for click and impression handling.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));

        ((TextView) nativeAdView.getHeadlineView()).setText(adContent.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(adContent.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(adContent.getCallToAction());

        AdImage icon = adContent.icon;
        if (icon == null) {
            // 8 is View.GONE, so a missing icon takes no space.
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable((Drawable) icon.drawable);
            nativeAdView.getIconView().setVisibility(0);
        }

        if (adContent.getPrice() == null) {
            // 4 is View.INVISIBLE, so a missing price keeps its space and the other views do not
            // shift.
            nativeAdView.getPriceView().setVisibility(4);
        } else {
            nativeAdView.getPriceView().setVisibility(0);
            ((TextView) nativeAdView.getPriceView()).setText(adContent.getPrice());
        }

        if (adContent.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(adContent.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(0);
        }

        // setNativeAd is called only after every asset view is registered and filled.
        nativeAdView.setNativeAd(adContent);
        // Old children are removed first, so the placeholder holds one ad view at a time.
        linearLayout.removeAllViews();
        linearLayout.addView(nativeAdView);
    }
}
