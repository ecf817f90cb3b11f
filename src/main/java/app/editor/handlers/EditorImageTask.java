/*
 * Runs one of two background jobs, chosen by the constructor used. In mode 0, the UI thread first
 * clears sticker editing, hides panels and builds stickerView's drawing cache; the worker then
 * writes that cache as a PNG to the creations path, starts a media scan and stores the path in
 * SharedState.savedPath; the result step shows AppConfig with a callback. In mode 1, the worker
 * reads the effect folder's size into SharedState and loads its background through Glide into
 * activity.backgroundBitmap, which the result step puts into iconView.
 */
package app.editor.handlers;

import helpers.InfoFileUtils;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import callbacks.ActivityCallback;
import config.AppConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import state.SharedState;

import com.bumptech.glide.Glide;
import com.calvidor.bike.photo.editor.ActivityUI.SuitEditorActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.AppUtil;
import com.calvidor.bike.photo.editor.OtherLIb.Lib.Util;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Mode 0 saves the sticker canvas as a PNG file; mode 1 loads the background
 * of the given effect.
 */
public final class EditorImageTask extends AsyncTask<Void, Void, Void> {
  public final SuitEditorActivity activity;
  public String fileName;
  public final int mode;

  /**
   * Mode 0; fileName stays unset until doInBackground builds it.
   */
  public EditorImageTask(SuitEditorActivity activity) {
    this.mode = 0;
    this.activity = activity;
  }

  /**
   * Mode 1, where fileName names the effect folder that is passed to
   * AppUtil.getPath_source_effect.
   */
  public EditorImageTask(SuitEditorActivity activity, String fileName) {
    this.mode = 1;
    this.activity = activity;
    this.fileName = fileName;
  }

  @Override
  public void onPreExecute() {
    switch (this.mode) {
      case 0:
        // Editing state is cleared and the panels are hidden before the cache is built, so the
        // capture reflects the canvas as it stands after these calls.
        activity.deselectAllStickers();
        if (SuitEditorActivity.currentSticker != null) {
          SuitEditorActivity.currentSticker.setInEdit(false);
        }
        activity.resetChildViews();
        activity.hideBottomPanels();
        if (SuitEditorActivity.currentSticker != null) {
          SuitEditorActivity.currentSticker.setInEdit(false);
          SuitEditorActivity.currentSticker.setInEdit(false);
        }
        activity.hideEditorPanel();
        SuitEditorActivity.stickerView.invalidate();
        SuitEditorActivity.stickerView.postInvalidate();
        SuitEditorActivity.stickerView.setDrawingCacheEnabled(true);
        // The cache is built here on the main thread; doInBackground only reads it with
        // getDrawingCache.
        SuitEditorActivity.stickerView.buildDrawingCache();
        super.onPreExecute();
        break;

      default:
        super.onPreExecute();
        break;
    }
  }

  @Override
  public final Void doInBackground(Void... params) {
    switch (this.mode) {
      case 0:
        if (SuitEditorActivity.currentSticker != null) {
          SuitEditorActivity.currentSticker.setInEdit(false);
        }
        // The name is createNameTime's value followed by "bike_img.png"; a value of 123 gives
        // "123bike_img.png".
        fileName = String.valueOf(Util.createNameTime()) + "bike_img.png";
        final Bitmap capturedBitmap =
            SuitEditorActivity.stickerView.getDrawingCache();
        String exportDir = AppUtil.getCreationsPath();
        final String exportFileName = this.fileName;
        activity.deselectAllStickers();
        if (SuitEditorActivity.currentSticker != null) {
          SuitEditorActivity.currentSticker.setInEdit(false);
        }
        Util.createDirIfNotExists(exportDir);
        Util.createDirIfNotExists(exportDir);
        File finalDir = new File(exportDir);
        // mkdir() returns false without effect when the directory already exists.
        finalDir.mkdir();
        File outputImage = new File(finalDir, exportFileName);

        String savedFilePath = "";
        try (FileOutputStream fos = new FileOutputStream(outputImage)) {
          capturedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
          fos.flush();
          fos.close();
          String filePath = outputImage.toString();

          // connect() only starts binding to the scanner service; the scan itself runs through the
          // MediaScanClient callbacks given the file path.
          activity.mediaScanner = new MediaScannerConnection(
              activity, new MediaScanClient(activity, filePath, 1));
          activity.mediaScanner.connect();
          savedFilePath = outputImage.toString();
        } catch (Exception e) {
          e.printStackTrace();
        }

        // This runs even when writing threw, in which case the initial value is stored instead of
        // a path.
        SharedState.savedPath = savedFilePath;
        break;

      default:
        // Any failure here, such as a missing file or a Glide error, leaves backgroundBitmap as it
        // was and is not reported.
        try {
          RequestOptions configOptions = new RequestOptions()
              .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
              .transform(new CenterCrop());

          SharedState.width = InfoFileUtils.readWidth(
              AppUtil.getPath_source_effect(this.fileName) + "/infor.txt");
          SharedState.height = InfoFileUtils.readHeight(
              AppUtil.getPath_source_effect(this.fileName) + "/infor.txt");

          InfoFileUtils.readX(
              AppUtil.getPath_source_effect(this.fileName) + "/infor.txt");
          InfoFileUtils.readY(
              AppUtil.getPath_source_effect(this.fileName) + "/infor.txt");

          // background.jpg wins over background.png; if neither exists, backgroundBitmap keeps its
          // previous value.
          boolean usedJpg = Util.checkExitFile(
              AppUtil.getPath_source_effect(this.fileName) + "/background.jpg");

          if (usedJpg) {
            // submit(...).get() blocks until Glide delivers, which is why this load runs on the
            // worker thread and not on the main thread.
            activity.backgroundBitmap =
                Glide.with(activity)
                    .asBitmap()
                    .load(AppUtil.getPath_source_effect(this.fileName) + "/background.jpg")
                    .apply(configOptions)
                    .submit(SharedState.width, SharedState.height)
                    .get();
          } else if (Util.checkExitFile(
                         AppUtil.getPath_source_effect(this.fileName) + "/background.png")) {
            activity.backgroundBitmap =
                Glide.with(activity)
                    .asBitmap()
                    .load(AppUtil.getPath_source_effect(this.fileName) + "/background.png")
                    .apply(configOptions)
                    .submit(SharedState.width, SharedState.height)
                    .get();
          }

        } catch (Exception ignore) {
        }
        break;
    }
    return null;
  }

  @Override
  public final void onPostExecute(Void aVoid) {
    switch (this.mode) {
      case 0:
        super.onPostExecute(aVoid);

        if (SuitEditorActivity.currentSticker != null) {
          SuitEditorActivity.currentSticker.setInEdit(false);
        }
        // The callback receives this task as its owner.
        AppConfig.getInstance().show(activity, new ActivityCallback(this, 18));
        break;
      default:
        super.onPostExecute(aVoid);
        activity.iconView.setImageBitmap(
            activity.backgroundBitmap);
        break;
    }
  }
}
