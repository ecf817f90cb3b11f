package com.calvidor.bike.photo.editor.OtherLIb.Lib;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage paths of the app: the folder of saved creations.
 */
public class AppUtil {

    private static Context appContext;

    public AppUtil(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The one folder where the editors save pictures (then media-scanned, so the gallery shows
     * them) and My Creations lists them: the app's folder in the shared Pictures.
     */
    public static String getCreationsPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BikePhotoEditor");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The folder of one effect background (background.jpg or .png and infor.txt) by its name. */
    public static String getPath_source_effect(String name) {
        return new File(new File(appContext.getExternalFilesDir(null), "Effects"), name).getAbsolutePath();
    }
}
