package com.calvidor.bike.photo.editor.OtherLIb.Lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Static helpers and the bitmaps that screens hand to each other. */
public class Util {

    /** The cut-out person: written by the cut screen, read and written back by the eraser. */
    public static Bitmap FaceBitmap;

    /** An ImageView of the given size placed at (left, top) in a FrameLayout. */
    public static ImageView createImageView(Context context, int left, int top, int width, int height) {
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        imageView.setLayoutParams(params);
        return imageView;
    }

    /** Drawable ids of the suits and, at the same index, of their backgrounds (same length). */
    public static Integer[] suitimage = {com.calvidor.bike.photo.editor.R.drawable.suit_1,
            com.calvidor.bike.photo.editor.R.drawable.suit_2, com.calvidor.bike.photo.editor.R.drawable.suit_3};
    public static Integer[] backroundimage = {com.calvidor.bike.photo.editor.R.drawable.suit_bg_1,
            com.calvidor.bike.photo.editor.R.drawable.suit_bg_2, com.calvidor.bike.photo.editor.R.drawable.suit_bg_3};
    /** Index of the suit and of the background chosen in the suit catalogue. */
    public static int SuitBGClickNum;
    public static int BGClickNum;

    /** A file-name stamp of the current time, e.g. "20240131_235959_123". */
    public static String createNameTime() {
        return new java.text.SimpleDateFormat("yyyyMMdd_HHmmss_SSS", java.util.Locale.US).format(new java.util.Date());
    }

    /** Makes the folder (and its parents) when missing; true when it exists afterwards. */
    public static boolean createDirIfNotExists(String path) {
        java.io.File dir = new java.io.File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean checkExitFile(String path) {
        return new java.io.File(path).isFile();
    }
}
