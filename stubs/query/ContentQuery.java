package query;

import android.database.Cursor;
import android.net.Uri;

/** Declaration standing for androidx.core FontProvider's ContentQueryWrapper (private there). */
public interface ContentQuery {
    void close();

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);
}
