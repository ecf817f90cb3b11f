/*
 * Confirm button of a delete dialog. It deletes the image file at a position fixed when the dialog
 * was built and drops that path from MyCreationActivity's shared list once the file is gone. It
 * then asks the media scanner to rescan the path, refreshes the pager and dismisses the dialog.
 * The position must still index the list when the click arrives.
 */
package app.editor.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SingleViewActivity;

import java.io.File;
import java.util.ArrayList;

public final class DeleteImageClickListener implements View.OnClickListener {
    public final SingleViewActivity activity;
    public final int position;
    public final Dialog dialog;

    public DeleteImageClickListener(SingleViewActivity singleViewActivity, int position, Dialog dialog) {
        this.activity = singleViewActivity;
        this.position = position;
        this.dialog = dialog;
    }

    // Delete button in delete-confirm dialog
    @Override
    public final void onClick(View view) {
        SingleViewActivity activity = this.activity;
        activity.getClass();
        ArrayList arrayList = MyCreationActivity.imagePaths;
        // A null or empty list skips deletion and the scan broadcast, but the pager refresh and
        // the dismissal below still run.
        if (!(arrayList == null || arrayList.size() == 0)) {
            File file = new File((String) arrayList.get(position));
            // If File.delete returns false, the path stays in the list, so the list keeps matching
            // what is on storage.
            if (file.delete()) {
                arrayList.remove(position);
                int size = arrayList.size();
                // Repositioning happens only when two or more paths remain. For example, 3 paths
                // minus 1 leaves 2, so the pager refreshes and moves to the old position. With 0
                // or 1 left, only the refresh at the end runs.
                if (!(arrayList.size() == 0 || arrayList.size() == 1)) {
                    PagerAdapter pagerAdapter = activity.pagerAdapter;
                    pagerAdapter.notifyDataSetChanged();
                    // After removal, the item that followed the deleted one holds its position.
                    activity.viewPager.setCurrentItem(position);
                }
            }
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            activity.sendBroadcast(intent);
        }
        activity.pagerAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
