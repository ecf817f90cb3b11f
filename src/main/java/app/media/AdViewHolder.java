/*
 * Contract for an object that acts as the click and touch listener of an ad view and exposes its
 * container, signals, wrapped ad view, asset and clickable-view maps, template id and JSON state.
 */
package app.media;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface AdViewHolder extends View.OnClickListener, View.OnTouchListener {
    void bindLabel(View view, String labelText);

    View getView();

    FrameLayout getContainer();

    ViewSignals getSignals();

    IObjectWrapper getAdView();

    JSONObject getStateJson();

    Map getAssetViews();

    View getAssetView(String assetName);

    Map getClickableViews();

    JSONObject getAssetJson();

    Map getNonClickableViews();

    String getTemplateId();
}
