package callbacks;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import common.DialogHolder;

import app.editor.handlers.CameraPermissionClickListener;

import app.media.LoadedNativeAd;
import app.media.NativeAdLoadedListener;

import com.calvidor.bike.photo.editor.OnlineData.nativetemplates.TemplateView;

/**
 * One callback class with many roles, chosen by its kind (the listener a screen or handler hands
 * to a library or to another class).
 */
public class ActivityCallback implements OnFailureListener, NativeAdLoadedListener, PermissionRequestErrorListener, app.ads.DismissCallback, ViewPager.OnPageChangeListener, retrofit2.Callback<com.calvidor.bike.photo.editor.OtherLIb.Lib.SearchResult> {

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

    /** Kind 6 (Play services' cancellation-token role): the token's task. */
    public Object task;
    /** The value get() provides (datatransport's schema-manager provider role). */
    public Object value;

    public ActivityCallback(int type) {
        this(null, type);
    }

    public Object get() {
        return value;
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
        if (type == 11) {
            Toast.makeText(((CameraPermissionClickListener) owner).activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when the interstitial shown by AppConfig.show/runWith is closed (or at once without one).
     * Kind 29 (after a gallery pick that returned nothing) has nothing more to do.
     */
    @Override
    public void dismiss() {
        // Kind 18: the suit editor saved its picture (EditorImageTask): show it.
        if (type == 18) {
            app.editor.handlers.EditorImageTask task = (app.editor.handlers.EditorImageTask) owner;
            android.content.Intent intent = new android.content.Intent(task.activity,
                    com.calvidor.bike.photo.editor.ActivityUI.SaveShareimage.class);
            intent.putExtra("link_save_bitmap", state.SharedState.savedPath);
            task.activity.startActivity(intent);
        }
        if (type == 9) {
            // Kind 9: the bike editor saved its picture (EditorTask): show it on the share screen.
            android.app.Activity editor = (android.app.Activity) ((app.editor.handlers.EditorTask) owner).owner;
            android.content.Intent intent = new android.content.Intent(editor, com.calvidor.bike.photo.editor.ActivityUI.SaveShareimage.class);
            intent.putExtra("link_save_bitmap", state.SharedState.savedPath);
            editor.startActivity(intent);
        }
    }

    /** Kind 14: the image search answered: show the photos (a tap downloads one), or say none were found. */
    @Override
    public void onResponse(retrofit2.Call<com.calvidor.bike.photo.editor.OtherLIb.Lib.SearchResult> call,
                           retrofit2.Response<com.calvidor.bike.photo.editor.OtherLIb.Lib.SearchResult> response) {
        if (type == 14) {
            com.calvidor.bike.photo.editor.ActivityUI.SearchResultActivity activity = (com.calvidor.bike.photo.editor.ActivityUI.SearchResultActivity) owner;
            activity.progressDialog.dismiss();
            activity.resultList = new java.util.ArrayList<>();
            if (response.body() != null) {
                activity.resultList.addAll(response.body().hits);
            }
            activity.recyclerView.setAdapter(new com.calvidor.bike.photo.editor.OtherLIb.Lib.SearchAdapter(activity.resultList, activity.callbackHolder));
            activity.emptyMessage.setVisibility(activity.resultList.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /** Kind 14: the image search failed (no network or no server). */
    @Override
    public void onFailure(retrofit2.Call<com.calvidor.bike.photo.editor.OtherLIb.Lib.SearchResult> call, Throwable t) {
        if (type == 14) {
            com.calvidor.bike.photo.editor.ActivityUI.SearchResultActivity activity = (com.calvidor.bike.photo.editor.ActivityUI.SearchResultActivity) owner;
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Please Check Your Network Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    /** Kind 15: SingleViewActivity's pager changes; the viewer does nothing on them. */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
