/*
 * Does two jobs for the suit editor. It launches a search screen with fixed default filters and
 * receives the result. It also shows a freshly loaded native ad: the ad held in the activity's
 * nativeAd field is destroyed, the new one is stored, and a small ad layout is inflated into
 * fl_adplaceholder. In that layout, headline, body and call-to-action text are always filled,
 * while the icon, price and stars appear only when present.
 */
package app.editor.handlers;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calvidor.bike.photo.editor.R;
import com.calvidor.bike.photo.editor.ActivityUI.SearchResultActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

import app.media.LoadedNativeAd;
import app.media.NativeAdLoadedListener;
import image.AdImage;

public final class SuitAdCallback implements NativeAdLoadedListener {

    /**
     * Activity that launches the search and owns the ad field and placeholder.
     */
    public final SuitEditorActivity activity;

    public SuitAdCallback(SuitEditorActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts a search for `query` with every filter set to its "All"/"Any" value. The result returns
     * to the activity under request code 23.
     */
    public void openSearch(String query) {
        SuitEditorActivity suitEditorActivity = this.activity;
        Intent intent = new Intent(suitEditorActivity, SearchResultActivity.class);
        intent.putExtra("input", query);
        intent.putExtra("type", "All images");
        intent.putExtra("category", "All category");
        intent.putExtra("orientation", "Any orientation");
        // Request code 23 is what the activity's result handler sees for this search; another
        // launch with 23 could not be told apart from it.
        suitEditorActivity.startActivityForResult(intent, 23);
    }

    @Override
    public void populateNativeAd(LoadedNativeAd adContent) {
        // The previous ad, if any, is destroyed before the field is overwritten. After the
        // overwrite no reference to it remains.
        LoadedNativeAd adContent2 = this.activity.nativeAd;
        if (adContent2 != null) {
            adContent2.delegate.destroy();
        }

        // The new ad is kept in nativeAd so the next load can destroy it in turn.
        this.activity.nativeAd = adContent;
        // The placeholder must be a LinearLayout in the activity's current layout, or the cast
        // fails.
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.fl_adplaceholder);
        // With a null parent, the root layout parameters take effect only when addView attaches
        // the view below.
        NativeAdView nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_small, (ViewGroup) null);
        // Each asset view is registered with the NativeAdView so the ad SDK knows which view shows
        // which asset.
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
            // 8 is View.GONE: with no icon, the icon slot collapses.
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable((Drawable) icon.drawable);
            nativeAdView.getIconView().setVisibility(0);
        }

        if (adContent.getPrice() == null) {
            // 4 is View.INVISIBLE: a missing price keeps its space, so the neighbouring views stay
            // put.
            nativeAdView.getPriceView().setVisibility(4);
        } else {
            nativeAdView.getPriceView().setVisibility(0);
            ((TextView) nativeAdView.getPriceView()).setText(adContent.getPrice());
        }

        if (adContent.getStarRating() == null) {
            // A missing rating likewise hides the stars while keeping their space.
            nativeAdView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(adContent.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(0);
        }

        // The ad is bound only after all assets are set on their registered views.
        nativeAdView.setNativeAd(adContent);
        // Clearing first keeps exactly one ad view in the placeholder.
        linearLayout.removeAllViews();
        linearLayout.addView(nativeAdView);
    }
}
