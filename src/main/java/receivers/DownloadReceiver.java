package receivers;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvidor.bike.photo.editor.ActivityUI.SearchResultActivity;

/**
 * Broadcast receiver whose work depends on its kind. Kind 1: a download of the search screen
 * finished: close the "Downloading" dialog, say so, and return to the editor (which set
 * RESULT_OK on the tap).
 */
public class DownloadReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public DownloadReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1) {
            SearchResultActivity activity = (SearchResultActivity) owner;
            ProgressDialog dialog = activity.innerProgressDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            activity.showToast();
            activity.finish();
        }
    }
}
