package core;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Declaration standing for androidx.core's ContentInfoCompat.Compat (private there), under the
 * member names the code uses.
 */
public interface ContentInfoSource {
    ClipData getClipData();

    int getFlags2();

    ContentInfo getContentInfo();

    int getSource2();
}
