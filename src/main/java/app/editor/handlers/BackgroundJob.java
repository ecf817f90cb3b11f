/*
 * Runs one of four background jobs chosen by mode, with target cast to the type that mode expects.
 * Modes 0 and 2 list and sort the "stick" asset names into an editor activity and then build its
 * adapter on the main thread. Mode 1 cuts the drawn mask shape out of the preview image, crops it
 * to its visible bounds into MaskActivity.cachedBitmap, then dismisses the shared dialog and
 * finishes the activity. Any other mode builds a signed request URL for a WebTask and loads it
 * into that task's WebView. onPreExecute, doInBackground and onPostExecute all switch on the same
 * mode, so target must fit that mode in all three.
 */
package app.editor.handlers;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.ActivityUI.MaskActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.media.Logger;
import app.media.SettingsKey;
import app.media.SignerException;
import app.media.UrlSigner;
import common.MathUtils;
import common.DialogHolder;
import helpers.QueryParams;
import sorting.SortComparator;
import web.WebTask;

public final class BackgroundJob extends AsyncTask {
    /**
     * 0 is the bike editor, 1 is the mask, 2 is the suit editor, and any other value is a WebTask.
     */
    public final int mode;
    public final Object target;

    public BackgroundJob(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        switch (this.mode) {
            case 0: {
                BikeEditorActivity activity = (BikeEditorActivity) this.target;
                try {
                    // If listing or sorting throws, styleNames keeps whatever it held before, and
                    // onPostExecute still builds the adapter.
                    activity.styleNames = activity.getAssets().list("stick");
                    Arrays.sort(activity.styleNames, new SortComparator(3));
                    break;
                } catch (Exception e) {
                    break;
                }
            }
            case 1: {
                MaskActivity maskActivity = (MaskActivity) this.target;
                Bitmap maskBitmap;
                // The composite is built only while the mask image is shown; otherwise the
                // unmodified original is cached.
                if (maskActivity.maskImage.getVisibility() == View.VISIBLE) {
                    int measuredWidth = maskActivity.maskLayout.getMeasuredWidth();
                    int measuredHeight = maskActivity.maskLayout.getMeasuredHeight();
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    // Sized to the mask layout's measured size, so the layout must already be
                    // measured. A zero width or height makes createBitmap throw.
                    maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, config);
                    Canvas canvas = new Canvas(maskBitmap);
                    Drawable background = maskActivity.maskLayout.getBackground();
                    if (background != null) {
                        background.draw(canvas);
                    }
                    maskActivity.maskLayout.draw(canvas);
                    maskActivity.shapeBitmap = maskBitmap;
                    // The preview's drawable must be a BitmapDrawable, otherwise this cast throws
                    // ClassCastException.
                    Bitmap bitmap = ((BitmapDrawable) maskActivity.previewImage.getDrawable()).getBitmap();
                    int width = maskActivity.shapeBitmap.getWidth();
                    int height = maskActivity.shapeBitmap.getHeight();
                    Bitmap scaledBitmap = Bitmap.createBitmap(width, height, config);
                    float f = width;
                    // The two axes scale independently, so aspect ratio is not kept. For example,
                    // a 1000x500 preview drawn into a 500x500 mask gives scaleX 0.5 and scaleY
                    // 1.0.
                    float scaleX = f / bitmap.getWidth();
                    float f2 = height;
                    float scaleY = f2 / bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.setScale(scaleX, scaleY, 0.0f, 0.0f);
                    Canvas canvas2 = new Canvas(scaledBitmap);
                    canvas2.setMatrix(matrix);
                    // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the scaled preview.
                    canvas2.drawBitmap(bitmap, 0.0f, 0.0f, new Paint(2));
                    Bitmap maskedBitmap = Bitmap.createBitmap((int) f, (int) f2, config);
                    Canvas canvas3 = new Canvas(maskedBitmap);
                    Paint paint = new Paint();
                    // DST_IN keeps the already drawn preview pixels only where the mask has alpha.
                    // The preview therefore has to be drawn before the mask; swapping the two
                    // draws would leave the mask shape instead.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas3.drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
                    canvas3.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
                    paint.setXfermode(null);
                    // The scaled copy is no longer needed once it has been composited into
                    // maskedBitmap.
                    scaledBitmap.recycle();
                    int maskedHeight = maskedBitmap.getHeight();
                    int maskedWidth = maskedBitmap.getWidth();
                    // Bounds of the non-transparent area; -1 means "not found yet"
                    int left = -1;
                    // Each scan stops its outer loop at the first column or row holding a nonzero
                    // pixel. For example, if only pixel (3,7) is nonzero, left and right become 3
                    // and top and bottom become 7, so the crop is 1x1 at (3,7).
                    for (int x = 0; x < maskedWidth && left == -1; x++) {
                        for (int y = 0; y < maskedHeight; y++) {
                            if (maskedBitmap.getPixel(x, y) != 0) {
                                left = x;
                                break;
                            }
                        }
                    }
                    int right = -1;
                    for (int x = maskedWidth - 1; x >= 0 && right == -1; x--) {
                        for (int y = 0; y < maskedHeight; y++) {
                            if (maskedBitmap.getPixel(x, y) != 0) {
                                right = x;
                                break;
                            }
                        }
                    }
                    int top = -1;
                    for (int y = 0; y < maskedHeight && top == -1; y++) {
                        for (int x = 0; x < maskedWidth; x++) {
                            if (maskedBitmap.getPixel(x, y) != 0) {
                                top = y;
                                break;
                            }
                        }
                    }
                    int bottom = -1;
                    for (int y = maskedHeight - 1; y >= 0 && bottom == -1; y--) {
                        for (int x = 0; x < maskedWidth; x++) {
                            if (maskedBitmap.getPixel(x, y) != 0) {
                                bottom = y;
                                break;
                            }
                        }
                    }
                    // The bounds are inclusive. A fully transparent result leaves all bounds at -1,
                    // and createBitmap then throws. The crop is kept in the static cachedBitmap.
                    MaskActivity.cachedBitmap = Bitmap.createBitmap(maskedBitmap, left, top, right - left + 1, bottom - top + 1);
                    maskedBitmap.recycle();
                } else {
                    // The original bitmap is cached as it is, and shapeBitmap is left unchanged.
                    maskBitmap = maskActivity.copyOriginal;
                    MaskActivity.cachedBitmap = maskBitmap;
                }
                // Modes 0 and 2 break out to the shared return null below, while this mode returns
                // directly.
                return null;
            }
            case 2: {
                SuitEditorActivity activity2 = (SuitEditorActivity) this.target;
                try {
                    activity2.styleNames = activity2.getAssets().list("stick");
                    Arrays.sort(activity2.styleNames, new SortComparator(4));
                    break;
                } catch (Exception e) {
                    break;
                }
            }
            default: {
                WebTask webTask = (WebTask) this.target;
                try {
                    // Waits at most one second for the signer. On timeout or failure, signer keeps
                    // its earlier value and the URL may go out unsigned.
                    Object obj = webTask.signerFuture.get(1000L, TimeUnit.MILLISECONDS);
                    webTask.signer = (UrlSigner) obj;
                } catch (InterruptedException | ExecutionException e) {
                    Logger.log(5);
                } catch (TimeoutException e) {
                    Logger.log(5);
                }
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) SettingsKey.urlPath.getValue());
                QueryParams queryParams = webTask.queryInfo;
                // Parameters are appended in a fixed order: query, pubId, mappver, and then the
                // extra parameters in TreeMap key order. This makes the parameter order
                // deterministic for the same input.
                builder.appendQueryParameter("query", (String) queryParams.query);
                builder.appendQueryParameter("pubId", ((String) queryParams.publisherId));
                builder.appendQueryParameter("mappver", (String) queryParams.appVersion);
                Iterator it = ((TreeMap) queryParams.extraParams).keySet().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    builder.appendQueryParameter(str, (String) ((TreeMap) queryParams.extraParams).get(str));
                }
                Uri uriBuild = builder.build();
                UrlSigner urlSigner = webTask.signer;
                // Signing happens only when a signer is present. A SignerException is logged and
                // leaves the unsigned URI in place.
                if (urlSigner != null) {
                    try {
                        uriBuild = UrlSigner.signUri(uriBuild, urlSigner.signalSource.collect(webTask.context));
                    } catch (SignerException e) {
                        Logger.log(5);
                    }
                }
                // The base URL, a "#" and the encoded query are joined by MathUtils.concat.
                // onPostExecute loads this string.
                return MathUtils.concat(webTask.baseUrl(), "#", uriBuild.getEncodedQuery());
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0: {
                super.onPostExecute((Void) obj);
                ((BikeEditorActivity) this.target).textStyleAdapter = new EditorItemAdapter((BikeEditorActivity) this.target, 2);
                return;
            }
            case 1: {
                try {
                    // Any exception from dismissing is swallowed. The finally block still clears
                    // the shared field so that no stale dialog reference remains.
                    Dialog dialog = DialogHolder.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        DialogHolder.dialog.dismiss();
                    }
                } catch (Exception e) {
                } finally {
                    DialogHolder.dialog = null;
                }
                // The flag is set before finish so that it is already true when the activity
                // closes.
                MaskActivity.isInitialized = true;
                ((MaskActivity) this.target).finish();
                return;
            }
            case 2: {
                super.onPostExecute((Void) obj);
                ((SuitEditorActivity) this.target).stickerAdapter = new EditorOptionsAdapter((SuitEditorActivity) this.target, 2);
                return;
            }
            default: {
                String str = (String) obj;
                WebTask webTask = (WebTask) this.target;
                WebView webView = webTask.webView;
                // A missing WebView or a null URL leaves the page untouched.
                if (webView != null && str != null) {
                    webView.loadUrl(str);
                }
                return;
            }
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 1:
                ((MaskActivity) this.target).maskImage.setImageBitmap(((MaskActivity) this.target).shapeBitmap);
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
