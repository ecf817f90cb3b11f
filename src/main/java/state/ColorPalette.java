package state;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The text colours, the selected filter and a Uri-to-path helper.
 */
public class ColorPalette {

    /** Text colours offered by the editors (Color.parseColor strings). */
    public static String[] colors = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};

    /** Position of the selected filter in the editors' filter strip. */
    public static int selectedIndex = 0;

    /** The file path of a picked image: the DATA column of a content Uri, or a file Uri's path. */
    public static String resolvePath(Uri uri, Activity activity) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getPath();
    }
}
