package app.ime;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Declaration standing for androidx.core's InputContentInfoCompat.InputContentInfoCompatImpl
 * (private in the library). Only the members that InputContentInfoWrapper implements.
 */
public interface InputContentInfoSource {
    ClipDescription getDescription();

    Object getInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();
}
