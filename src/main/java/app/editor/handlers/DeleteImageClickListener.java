package app.editor.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.view.View;

import app.pager.PageAdapter;

import com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SingleViewActivity;

import java.io.File;
import java.util.ArrayList;

public final class DeleteImageClickListener implements View.OnClickListener {
    public final SingleViewActivity activity;
    public final int position;
    public final Dialog dialog;

    public DeleteImageClickListener(SingleViewActivity singleViewActivity, int i, Dialog dialog) {
        this.activity = singleViewActivity;
        this.position = i;
        this.dialog = dialog;
    }

    // Delete button in delete-confirm dialog
    @Override
    public final void onClick(View view) {
        int i = SingleViewActivity.defaultValue;
        SingleViewActivity activity = this.activity;
        activity.getClass();
        ArrayList arrayList = MyCreationActivity.imagePaths;
        // With a null or empty list, nothing is deleted, but the adapter still refreshes and the
        // dialog closes.
        if (!(arrayList == null || arrayList.size() == 0)) {
            File file = new File((String) arrayList.get(position));
            // The path leaves the list only if the file was actually deleted.
            if (file.delete()) {
                arrayList.remove(position);
                int size = arrayList.size();
                // With 0 or 1 items left, this notification is skipped and only the later
                // notifyDataSetChanged runs.
                if (!(arrayList.size() == 0 || arrayList.size() == 1)) {
                    PageAdapter pagerAdapter = activity.pagerAdapter;
                    synchronized (pagerAdapter) {
                        DataSetObserver dataSetObserver = pagerAdapter.viewPagerObserver;
                        if (dataSetObserver != null) {
                            dataSetObserver.onChanged();
                        }
                    }
                    pagerAdapter.observable.notifyChanged();
                    // After removal, position 2 of 5 moves the pager to page 3, which holds the
                    // item that was at 4.
                    activity.viewPager.setCurrentItem(position + 1);
                }
            }
            // The scan request is sent whether or not the delete succeeded.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            activity.sendBroadcast(intent);
        }
        activity.pagerAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
