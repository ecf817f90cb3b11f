/*
 * Bundles many unrelated callback interfaces into one object: each instance holds an integer kind
 * and a single target, and every callback method casts target to the type its role needs. The
 * int-only constructor builds its own target, such as a latch, an ad request builder, a node
 * provider, a concurrent map or an ActivityCallback. The other constructors wrap a given
 * ContentInfo, content provider client, work database, or any object with a caller-chosen kind.
 * Methods that switch on kind choose the target type by that number. Methods that do not switch
 * assume the caller only uses them on an instance whose target matches, and a mismatch throws
 * ClassCastException at call time.
 */
package app.dispatch;

import app.editor.handlers.DelayedNavigationTask;
import app.editor.handlers.PermissionRequestClickListener;
import app.editor.handlers.StoragePermissionClickListener;

import core.ContentInfoSource;
import core.InsetsImpl;
import core.ViewCompat;
import core.WindowInsetsListener;
import core.WindowInsetsWrapper;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.ContentInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import layout.CoordinatorLayout;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhv;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhy;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhz;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.calvidor.bike.photo.editor.R;
import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;
import com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SaveShareimage;
import com.calvidor.bike.photo.editor.ActivityUI.SearchResultActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitListActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.AdapterClickListener;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.ItemEntity;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.StringConverter;

import app.ads.DismissCallback;
import app.ads.ReadyCallback;
import app.crop.FloodFillTask;
import app.media.Logger;

import com.google.android.gms.common.internal.Preconditions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import app.media.AdEventListener;
import app.media.LoadedNativeAd;
import app.media.NativeAdLoadedListener;

import timing.TimingLogger;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;
import callbacks.ActivityCallback;
import backend.CreationContextFactory;
import banner.BannerAdHolder;
import base.AdRequestBuilder;
import clock.WallClock;
import errors.ProcessingException;
import events.EventStore;
import events.EventStoreConfig;
import events.SchemaManager;
import image.AdImage;
import layout.CoordinatorParams;
import listener.RefreshListener;
import mask.SegmentationMask;
import navigation.ExitHandler;
import actions.ViewPostTask;
import provider.ContextHolder;
import provider.InstanceProvider;
import query.ContentQuery;
import segmentation.PendingRequest;
import segmentation.SegmenterImpl;
import sync.CriticalSection;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.OnSuccessListener;
import tasks.TaskImpl;
import uptime.UptimeClock;

// `kind` selects which of the implemented callback roles this instance plays and what `target` holds.
public class MultiCallbackHolder implements WindowInsetsListener, InstanceProvider, zzhz, CriticalSection, OnSuccessListener, OnFailureListener, OnCanceledListener, PermissionRequestErrorListener, ReadyCallback, AdapterClickListener, DismissCallback, RefreshListener, ContentInfoSource, NativeAdLoadedListener, ContentQuery, colorpicker.ColorPickerClickListener {
    /**
     * Read by the switches in get, onReady, onError, toString and dismiss, where values not listed
     * fall to the default branch, and by the colour-wheel onClick, where unlisted values do
     * nothing.
     */
    public final int kind;
    /**
     * Typed as Object, so a wrong pairing with kind is not caught at construction and only fails
     * when a method casts it.
     */
    public final Object target;

    /**
     * Kind 7 makes a one-count latch, released by the first of onCanceled, onFailure or onSuccess;
     * later calls leave it at zero. Kind 19 starts with one test device id, which
     * applyTestDeviceExtras may remove. Kind 25 picks the node provider by API level, with 26 and
     * above getting the newer one.
     */
    public MultiCallbackHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new CountDownLatch(1);
                return;
            case 19:
                AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                this.target = adRequestBuilder;
                ((HashSet) adRequestBuilder.testDevices).add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            case 25:
                this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NodeProviderApi26(this) : new NodeProviderLegacy(this);
                return;
            case 29:
                this.target = new ConcurrentHashMap();
                new AtomicInteger(0);
                return;
            default:
                // Any other kind gets an ActivityCallback built with 6, the target type that
                // unregisterListener and the default branch of get cast to.
                this.target = new ActivityCallback(6);
                return;
        }
    }

    /**
     * These four accessors serve instances built by the ContentInfo constructor (kind 23) and
     * delegate to the wrapped android.view.ContentInfo, a platform class available from API 31.
     */
    @Override
    public ClipData getClipData() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Success, failure and cancellation all release the same latch. Neither the result nor the
     * exception is kept.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Kind 0 with the work database as target; no switch in this class lists 0, so its calls take
     * default branches.
     */
    public MultiCallbackHolder(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 0;
        this.target = workDatabase_Impl;
        new InsertionAdapter(workDatabase_Impl, 3);
    }

    /**
     * Pairs any target with any kind without checks, so the caller must match them; for example,
     * kind 12 needs a ViewPostTask whose owner is a MyCreationActivity before onReady is called.
     */
    public MultiCallbackHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Stores the bundle in the builder's extras under the AdMobAdapter class name, replacing any
     * earlier bundle for that adapter, and can drop the test device id added by the kind-19
     * constructor. The bundle must be non-null, because it is read right after being stored.
     */
    public void applyTestDeviceExtras(Bundle bundle) {
        AdRequestBuilder adRequestBuilder = (AdRequestBuilder) this.target;
        adRequestBuilder.getClass();
        String name = AdMobAdapter.class.getName();
        ((Bundle) adRequestBuilder.extras).putBundle(name, bundle);
        // getBoolean returns false for an absent key, so only an explicit true for
        // _emulatorLiveAds removes the id, and a later build of the request no longer lists it.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((HashSet) adRequestBuilder.testDevices).remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Completes the ActivityCallback's task with a null result, which needs a target from the
     * default branch of the int constructor or another ActivityCallback.
     */
    public void unregisterListener() {
        ((TaskImpl) ((ActivityCallback) this.target).task).complete(null);
    }

    public AccessibilityNodeInfoCompat getItemAt(int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat getItemAtOrNull(int focus) {
        return null;
    }

    public boolean onTransact(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    /**
     * Kind 22: acquireUnstableContentProviderClient returns null when no provider serves the uri,
     * and close and query both accept that case. The caller owns the client and must call close to
     * release it.
     */
    public MultiCallbackHolder(Context context, Uri uri) {
        this.kind = 22;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        // A null client means nothing was acquired, so there is nothing to release.
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Runs the provider query with the fixed selection "query = ?", whose one placeholder is
     * filled from strArr2, with strArr as projection, no sort order and no cancellation signal. It
     * returns null both when no client was acquired and when the provider's process throws
     * RemoteException, so callers must read null as no result rather than as an empty cursor.
     */
    @Override
    public Cursor query(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException unused) {
            return null;
        }
    }

    @Override
    public Object get() {
        // Kind 2 builds a CreationContextFactory from the ContextHolder's context. Any other kind
        // builds an EventStore with the default config and the SchemaManager that the
        // ActivityCallback target yields. Each call makes new objects with fresh wall and uptime
        // clocks, and nothing is cached.
        switch (this.kind) {
            case 2:
                return new CreationContextFactory((Context) ((ContextHolder) this.target).context, new WallClock(), new UptimeClock());
            default:
                return new EventStore(new WallClock(), new UptimeClock(), EventStoreConfig.DEFAULT, (SchemaManager) ((ActivityCallback) this.target).get());
        }
    }

    @Override
    public void onReady() {
        // Kinds 12 and 13 reach the owner of a ViewPostTask (MyCreationActivity, SaveShareimage)
        // to show a random banner. Kind 18 reaches a SuitListActivity for a random suit. Any other
        // kind needs a FloodFillTask whose activity shows a random promo.
        switch (this.kind) {
            case 12:
                ((MyCreationActivity) ((ViewPostTask) this.target).owner).showRandomBanner();
                break;
            case 13:
                ((SaveShareimage) ((ViewPostTask) this.target).owner).showRandomBanner();
                break;
            case 18:
                ((SuitListActivity) ((ViewPostTask) this.target).owner).showRandomSuit();
                break;
            default:
                ((FloodFillTask) this.target).activity.showRandomPromo();
                break;
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The refreshing flag is not read: each call forwards one event to the banner holder's
        // listener, or does nothing when none is set.
        AdEventListener adEventListener = ((BannerAdHolder) this.target).listener;
        if (adEventListener != null) {
            adEventListener.onAdEvent();
        }
    }

    @Override
    public void populateNativeAd(LoadedNativeAd nativeAd) {
        // Swaps the gallery's native ad. The previous ad is destroyed before the new one is
        // stored, then a fresh ad view is inflated, its asset views are registered and filled, and
        // it replaces whatever the ad_plc container held.
        LoadedNativeAd previousAd = ((GalleryView) this.target).nativeAd;
        if (previousAd != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A RemoteException from destroy is only logged, and the new ad is still stored
                // and shown.
                previousAd.delegate.destroy();
            } catch (RemoteException unused) {
                Logger.logError();
            }
        }
        ((GalleryView) this.target).nativeAd = nativeAd;
        LinearLayout linearLayout = (LinearLayout) ((GalleryView) this.target).findViewById(R.id.ad_plc);
        // With a null parent the inflated view's own layout params are not applied, so the
        // container's defaults govern it once it is added.
        NativeAdView nativeAdView = (NativeAdView) ((GalleryView) this.target).getLayoutInflater().inflate(R.layout.ads_layout_native, null);
        // Asset views are registered on the NativeAdView before setNativeAd is called, so the ad
        // SDK knows which views to track for clicks and impressions.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        AdImage icon = nativeAd.icon;
        // A missing icon uses GONE and frees its space, while a missing price or star rating below
        // uses INVISIBLE, which keeps their space in the layout.
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable((Drawable) icon.drawable);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called only after every asset view is filled, so the ad is bound to a fully populated
        // view.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing first keeps exactly one ad view in the container across repeated loads.
        linearLayout.removeAllViews();
        linearLayout.addView(nativeAdView);
    }

    // Deletes events older than the configured retention window.
    @Override
    public Object execute() {
        EventStore eventStore = (EventStore) this.target;
        // Example: a clock time of 10,000,000 ms with a 3,600,000 ms retention gives a cutoff of
        // 6,400,000. Because the comparison is strict, a row stamped 6,399,999 is deleted and one
        // stamped 6,400,000 stays.
        long cutoff = eventStore.clock.getTime() - eventStore.config.retentionMillis;
        SQLiteDatabase database = eventStore.getDatabase();
        // If delete throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the delete back.
        database.beginTransaction();
        try {
            int deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            database.setTransactionSuccessful();
            // The count of deleted rows, boxed as Integer to fit the Object return type.
            return Integer.valueOf(deleted);
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onError(DexterError dexterError) {
        // Kind 10 expects a PermissionRequestClickListener, and any other kind a
        // StoragePermissionClickListener.
        switch (this.kind) {
            case 10:
                Toast.makeText(((PermissionRequestClickListener) this.target).activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(((StoragePermissionClickListener) this.target).activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void zza(List list) {
        // A null or empty list has no timestamp to match, so it is dropped without completing any
        // task.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The first packet's timestamp is the key under which the segmenter stored the pending
        // request.
        long packetTimestamp = ((zzhv) list.get(0)).zzb();
        TimingLogger.forLabel("From creating image packet to getting result packet").record(packetTimestamp);
        ConcurrentHashMap pendingRequests = ((SegmenterImpl) this.target).pendingRequests;
        Preconditions.checkNotNull(pendingRequests);
        // remove rather than get means a second result with the same timestamp finds nothing and
        // is ignored; results matching no request are ignored as well.
        PendingRequest pendingRequest = (PendingRequest) pendingRequests.remove(Long.valueOf(packetTimestamp));
        if (pendingRequest != null) {
            TaskCompletionSource resultSource = pendingRequest.resultSource;
            try {
                if (false) {
                    throw (ProcessingException) null;
                }
                // The size check runs after the request was removed. IllegalArgumentException is
                // not a ProcessingException, so it leaves zza without reaching setException.
                if (list.size() != 1) {
                    throw new IllegalArgumentException("The output of Segmentation contains more than one packet, which is not expected.");
                }
                zzhv packet = (zzhv) list.get(0);
                int width = zzhy.zzb(packet);
                int height = zzhy.zza(packet);
                // Four bytes per pixel in native byte order; for example, a width of 256 and a
                // height of 192 allocate 256*192*4 = 196,608 bytes.
                ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
                zzhy.zzd(packet, buffer);
                // The mask takes the filled buffer together with its width and height, and
                // completes the task that the request was waiting on.
                resultSource.setResult(new SegmentationMask(buffer, width, height));
            } catch (ProcessingException e) {
                resultSource.setException(e);
            }
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Returns the same insets object, never consumed here. When the insets equal the last ones
        // stored, it returns without a new layout pass.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.w, insets)) {
            coordinatorLayout.w = insets;
            // Only a positive top inset counts as having insets. The view is left drawable when it
            // has insets or a background, and willNotDraw is set only when it has neither.
            boolean hasInsets = insets.getTopInset() > 0;
            coordinatorLayout.x = hasInsets;
            coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
            InsetsImpl insetsImpl = insets.impl;
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    WeakHashMap viewProperties = ViewCompat.viewProperties;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                        break;
                    }
                }
            }
            // Runs only after a change, so repeated dispatch of equal insets causes no relayout.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public String toString() {
        // Kind 23 shows the wrapped ContentInfo inside ContentInfoCompat{...}; other kinds use
        // Object's default text.
        switch (this.kind) {
            case 23:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onClick(int position, View view) {
        // Only clicks on the linearLayout id do anything. Such a click shows a progress dialog and
        // queues a download of the clicked result's webformat URL into the public Downloads
        // folder, under a name derived from that URL.
        if (view.getId() == R.id.linearLayout) {
            SearchResultActivity searchResultActivity = (SearchResultActivity) this.target;
            searchResultActivity.getClass();
            searchResultActivity.innerProgressDialog = new ProgressDialog(searchResultActivity);
            ProgressDialog progressDialog = searchResultActivity.innerProgressDialog;
            progressDialog.setTitle("Downloading");
            searchResultActivity.innerProgressDialog.setMessage("Wait while downloading...");
            // setCancelable(false) stops back presses and outside touches from closing the dialog.
            searchResultActivity.innerProgressDialog.setCancelable(false);
            searchResultActivity.innerProgressDialog.show();
            // position indexes resultList directly, so it must be within the list's bounds.
            String webformatURL = ((ItemEntity) searchResultActivity.resultList.get(position)).getWebformatURL();
            String imageNameFromUrl = StringConverter.getImageNameFromUrl(webformatURL);
            DownloadManager downloadManager = (DownloadManager) searchResultActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(webformatURL));
            // Allowed on mobile data and Wi-Fi but not while roaming, with a system notification
            // that stays after the download completes.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI).setAllowedOverRoaming(false).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, imageNameFromUrl);
            // getSystemService can return null, and then the activity's onDownloadUnavailable runs
            // instead of enqueue.
            if (downloadManager != null) {
                downloadManager.enqueue(request);
            } else {
                searchResultActivity.onDownloadUnavailable();
            }
            // RESULT_OK is set whether the download was queued or not.
            searchResultActivity.setResult(Activity.RESULT_OK, new Intent());
        }
    }

    @Override
    public void dismiss() {
        // Kind 15 finishes the search results activity. Any other kind needs a
        // DelayedNavigationTask and moves from its splash screen to FrontActivity.
        switch (this.kind) {
            case 15:
                ((SearchResultActivity) ((ExitHandler) this.target).activity).finish();
                break;
            default:
                DelayedNavigationTask delayedNavigationTask = (DelayedNavigationTask) this.target;
                Intent intent = new Intent(delayedNavigationTask.owner.splash, (Class<?>) FrontActivity.class);
                delayedNavigationTask.owner.splash.startActivity(intent);
                delayedNavigationTask.owner.splash.finish();
                // Called right after startActivity and finish, so the fade pair replaces the
                // default transition for this change of screen.
                delayedNavigationTask.owner.splash.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                System.out.getClass();
                break;
        }
    }

    public MultiCallbackHolder(ContentInfo contentInfo) {
        this.kind = 23;
        // getClass throws NullPointerException on a null argument, so a null ContentInfo is never
        // stored.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * Kinds 9 (bike) and 17 (suit): the colour wheel's OK. The picked colour becomes the colour
     * the wheel opens on next time and the text colour, applied to the selected text item.
     */
    @Override
    public void onClick(android.content.DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Kind 9 needs an EditorActionListener target and kind 17 a SuitToolbarClickListener
        // target; any other kind ignores the click.
        if (kind == 9) {
            com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity editor = ((app.editor.handlers.EditorActionListener) target).editor;
            editor.pickedColor = selectedColor;
            editor.textColor = selectedColor;
            // Entries are addressed 1-based, so fontStyleIndex 1 picks element 0. With an empty
            // history only the two colour fields change.
            if (editor.bitmapHistory.size() != 0) {
                editor.applyTextStyle(editor.bitmapHistory.get(editor.fontStyleIndex - 1), editor.fontStyle);
            }
        } else if (kind == 17) {
            com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity editor = ((app.editor.handlers.SuitToolbarClickListener) target).activity;
            editor.pickedColor = selectedColor;
            editor.textColor = selectedColor;
            // Same 1-based rule: selectedIndex 1 restyles the first text item, and with no items
            // only the colours are stored.
            if (editor.textItems.size() != 0) {
                editor.applyTextStyle((textitems.TextItem) editor.textItems.get(editor.selectedIndex - 1), editor.currentStyle);
            }
        }
    }
}
