package callbacks;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import common.DialogHolder;

import app.media.LoadedNativeAd;
import app.media.NativeAdLoadedListener;

import com.calvidor.bike.photo.editor.OnlineData.nativetemplates.TemplateView;

/**
 * One callback class with many roles, chosen by its kind (the listener a screen or handler hands
 * to a library or to another class). The same class is named actions., activity., app.callback.,
 * app.callbacks. and callback.ActivityCallback (and app.gesture.callback.GestureCallback) in
 * some files.
 */
public class ActivityCallback implements OnFailureListener, NativeAdLoadedListener, PermissionRequestErrorListener, app.ads.DismissCallback {

    /** The object that created the callback (a screen or a handler). */
    public final Object owner;
    /** The same object, under the name some callers read. */
    public final Object target;
    public final int type;

    public ActivityCallback(Object owner, int type) {
        this.owner = owner;
        this.target = owner;
        this.type = type;
    }

    /** Kind 12: the cut screen's segmentation failed: hide the loading dialog, say so, close. */
    @Override
    public void onFailure(Exception e) {
        if (type == 12) {
            Activity activity = (Activity) owner;
            DialogHolder.hide();
            Toast.makeText(activity, "Select another Image", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    /** Kind 10: the home screen's native ad loaded: show it in its container instead of the placeholders. */
    @Override
    public void populateNativeAd(LoadedNativeAd ad) {
        if (type == 10) {
            Activity activity = (Activity) owner;
            TemplateView templateView = new TemplateView(activity);
            templateView.setNativeAd(ad);
            FrameLayout container = (FrameLayout) activity.findViewById(2131296935);
            container.removeAllViews();
            container.addView(templateView);
            container.setVisibility(View.VISIBLE);
            activity.findViewById(2131296690).setVisibility(View.GONE);
            activity.findViewById(2131296790).setVisibility(View.GONE);
        }
    }

    /** Kind 11: the permission request of the My Creations tile failed. */
    @Override
    public void onError(DexterError error) {
    }

    /**
     * Runs when the interstitial shown by AppConfig.show/runWith is closed (or at once without one).
     * Kind 29 (after a gallery pick that returned nothing) has nothing more to do.
     */
    @Override
    public void dismiss() {
    }
}
