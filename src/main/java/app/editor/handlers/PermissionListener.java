/*
 * Handles Dexter's result for a multi-permission request. For every mode, it opens a screen when
 * all permissions are granted and calls PermissionHelper.handlePermanentDenial when any permission
 * is permanently denied. Mode 0 opens GalleryView for a result with request code 21 and extra
 * "fromsticker" set to 3, mode 1 opens SuitListActivity, and any other mode opens
 * MyCreationActivity. Each rationale callback simply continues the request without showing an
 * explanation.
 */
package app.editor.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;
import com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SuitListActivity;
import com.calvidor.bike.photo.editor.OtherLIb.Galary.GalleryView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import helpers.PermissionHelper;

/**
 * Dexter callback shared by three click listeners. mode decides how listener is cast and which screen
 * opens once every permission is granted.
 */
public final class PermissionListener implements MultiplePermissionsListener {
    /**
     * 0 and 1 select the first two branches, and any other value selects the last.
     */
    public final int mode;
    public final View.OnClickListener listener;

    public PermissionListener(int mode, View.OnClickListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.mode) {
            case 0:
                permissionToken.continuePermissionRequest();
                break;
            case 1:
                permissionToken.continuePermissionRequest();
                break;
            default:
                permissionToken.continuePermissionRequest();
                break;
        }
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        int i = this.mode;
        View.OnClickListener onClickListener = this.listener;
        switch (i) {
            case 0:
                // Mode 0 needs a PermissionRequestClickListener in listener; any other listener type
                // throws ClassCastException.
                PermissionRequestClickListener permissionRequestClickListener = (PermissionRequestClickListener) onClickListener;
                // The grant check and the permanent-denial check are separate ifs, so each acts
                // only on its own condition.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    AppCompatActivity baseActivity = permissionRequestClickListener.activity;
                    ArrayList arrayList = FrontActivity.itemList;
                    // getClass() throws NullPointerException if the activity field is null, before
                    // any Intent is built.
                    baseActivity.getClass();
                    Intent intent = new Intent(baseActivity, (Class<?>) GalleryView.class);
                    intent.putExtra("fromsticker", 3);
                    // Request code 21 lets the activity's onActivityResult recognise the gallery's
                    // reply.
                    baseActivity.startActivityForResult(intent, 21);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    PermissionHelper.handlePermanentDenial(permissionRequestClickListener.activity);
                    break;
                }
                break;
            case 1:
                // Mode 1 requires a StoragePermissionClickListener; any other listener type throws
                // ClassCastException.
                StoragePermissionClickListener storagePermissionClickListener = (StoragePermissionClickListener) onClickListener;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Context context = storagePermissionClickListener.activity;
                    ArrayList arrayList2 = FrontActivity.itemList;
                    context.getClass();
                    context.startActivity(new Intent(context, (Class<?>) SuitListActivity.class));
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    PermissionHelper.handlePermanentDenial(storagePermissionClickListener.activity);
                    break;
                }
                break;
            default:
                // Every mode other than 0 or 1 requires a CameraPermissionClickListener and opens
                // MyCreationActivity.
                CameraPermissionClickListener cameraPermissionClickListener = (CameraPermissionClickListener) onClickListener;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Context context2 = cameraPermissionClickListener.activity;
                    ArrayList arrayList3 = FrontActivity.itemList;
                    context2.getClass();
                    context2.startActivity(new Intent(context2, (Class<?>) MyCreationActivity.class));
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    PermissionHelper.handlePermanentDenial(cameraPermissionClickListener.activity);
                    break;
                }
                break;
        }
    }
}
