/*
 * Runs one of three jobs off the main thread, selected by which constructor built it. It can save
 * the sticker view's drawing cache as a PNG, load an effect's background bitmap sized from its
 * info file, or render a BlurTask bitmap into a weakly held ImageView. For saving, onPreExecute
 * clears sticker selection and builds the drawing cache on the main thread before doInBackground
 * reads it; onPostExecute then passes the activity to AppConfig with an ActivityCallback. For
 * background loading, the bitmap is stored on the activity in the background and shown in
 * backgroundView in onPostExecute.
 */
package app.editor.handlers;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.calvidor.bike.photo.editor.ActivityUI.BikeEditorActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.AppUtil;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import app.photo.sticker.ImageStickerView;
import callbacks.ActivityCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import config.AppConfig;
import helpers.InfoFileUtils;
import imaging.BlurTask;
import state.SharedState;

public final class EditorTask extends AsyncTask {
    // 0: save the edited image, 1: load an effect background, 2: load a bitmap into an ImageView
    public final int mode;
    public final Object owner;
    /**
     * Holds the generated file name in mode 0 (set in doInBackground), the effect path in mode 1,
     * and a WeakReference to the target ImageView in mode 2.
     */
    public Object payload;

    public EditorTask(BlurTask task, ImageView imageView) {
        this.mode = 2;
        this.owner = task;
        // Held weakly so that a pending render does not keep the view alive; onPostExecute checks
        // whether it is gone.
        this.payload = new WeakReference(imageView);
    }

    public EditorTask(BikeEditorActivity activity, String path) {
        this.mode = 1;
        this.owner = activity;
        this.payload = path;
    }

    public EditorTask(BikeEditorActivity activity) {
        this.mode = 0;
        this.owner = activity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] voidArr) {
        int i = this.mode;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ImageStickerView sticker = BikeEditorActivity.selectedSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                // The file name is whatever Util.createNameTime returns, followed by
                // "bike_img.png".
                this.payload = Util.createNameTime() + "bike_img.png";

                // This relies on onPreExecute having built the cache. A null cache makes compress
                // throw inside the try below, which is caught, so nothing is saved.
                Bitmap drawingCache = BikeEditorActivity.stickerView.getDrawingCache();
                String str = AppUtil.getCreationsPath();
                String imageFileName = (String) this.payload;

                BikeEditorActivity activity = (BikeEditorActivity) obj;
                activity.deselectAllStickers();
                ImageStickerView currentSticker = BikeEditorActivity.selectedSticker;
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }

                Util.createDirIfNotExists(str);
                Util.createDirIfNotExists(str);
                File directory = new File(str);
                directory.mkdir();
                File imageFile = new File(directory, imageFileName);
                // Remains empty if writing fails, so SharedState.savedPath is then set to an empty
                // path.
                String savedImagePath = "";
                try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                    drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    String scanPath = imageFile.toString();
                    // The connection is stored on the activity and connected here, and
                    // MediaScanClient receives the saved file's path.
                    activity.mediaScanner = new MediaScannerConnection(activity, new MediaScanClient(activity, scanPath, 0));
                    activity.mediaScanner.connect();
                    savedImagePath = imageFile.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedState.savedPath = savedImagePath;
                return null;

            case 1:
                String path = (String) this.payload;
                try {
                    RequestOptions transform = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    transform = transform.transform(new CenterCrop());

                    // The width and height from infor.txt are kept in SharedState and also used as
                    // the Glide request size below.
                    SharedState.width = InfoFileUtils.readWidth(AppUtil.getPath_source_effect(path) + "/infor.txt");
                    SharedState.height = InfoFileUtils.readHeight(AppUtil.getPath_source_effect(path) + "/infor.txt");
                    InfoFileUtils.readX(AppUtil.getPath_source_effect(path) + "/infor.txt");
                    InfoFileUtils.readY(AppUtil.getPath_source_effect(path) + "/infor.txt");
                    // A background.jpg takes precedence over background.png. If neither exists, or
                    // loading throws, backgroundBitmap keeps its previous value. get() blocks this
                    // worker thread until Glide delivers the bitmap.
                    if (Util.checkExitFile(AppUtil.getPath_source_effect(path) + "/background.jpg")) {
                        ((BikeEditorActivity) obj).backgroundBitmap = (Bitmap) com.bumptech.glide.Glide.with((BikeEditorActivity) obj).asBitmap()
                                .load(AppUtil.getPath_source_effect(path) + "/background.jpg")
                                .apply(transform)
                                .submit(SharedState.width, SharedState.height)
                                .get();
                    } else if (Util.checkExitFile(AppUtil.getPath_source_effect(path) + "/background.png")) {
                        ((BikeEditorActivity) obj).backgroundBitmap = (Bitmap) com.bumptech.glide.Glide.with((BikeEditorActivity) obj).asBitmap()
                                .load(AppUtil.getPath_source_effect(path) + "/background.png")
                                .apply(transform)
                                .submit(SharedState.width, SharedState.height)
                                .get();
                    }
                } catch (Exception e2) {
                }
                return null;
        }

        // The rendered bitmap becomes the argument to onPostExecute for mode 2.
        return ((BlurTask) obj).render();
    }

    @Override
    public final void onPostExecute(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                super.onPostExecute((Void) obj);
                ImageStickerView sticker = BikeEditorActivity.selectedSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                AppConfig config = AppConfig.getInstance();
                ActivityCallback callback = new ActivityCallback(this, 9);
                config.runWith((BikeEditorActivity) this.owner, callback);
                return;

            case 1:
                super.onPostExecute((Void) obj);
                BikeEditorActivity activity = (BikeEditorActivity) this.owner;
                // Shows whatever backgroundBitmap holds, including an earlier bitmap or null if
                // loading failed.
                activity.backgroundView.setImageBitmap(activity.backgroundBitmap);
                return;
        }

        Bitmap bitmap = (Bitmap) obj;
        // Nothing is shown if the view has been collected or the render produced null.
        ImageView imageView = (ImageView) ((WeakReference) this.payload).get();
        if (imageView != null) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onPreExecute() {
        int i = this.mode;
        switch (i) {
            case 0:
                BikeEditorActivity activity = (BikeEditorActivity) this.owner;
                activity.deselectAllStickers();
                ImageStickerView sticker = BikeEditorActivity.selectedSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                // The order matters: selection and the editor panel are cleared first, the view is
                // invalidated, and only then is the drawing cache enabled and built. This way the
                // saved image excludes the editing controls, and doInBackground finds a cache to
                // read.
                activity.resetChildViews();
                activity.clearStickerSelection();
                ImageStickerView currentSticker = BikeEditorActivity.selectedSticker;
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                    BikeEditorActivity.selectedSticker.setInEdit(false);
                }
                activity.hideEditorPanel();
                BikeEditorActivity.stickerView.invalidate();
                BikeEditorActivity.stickerView.postInvalidate();
                BikeEditorActivity.stickerView.setDrawingCacheEnabled(true);
                BikeEditorActivity.stickerView.buildDrawingCache();
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
