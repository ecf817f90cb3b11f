package helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.calvidor.bike.photo.editor.R;

/**
 * When the user has denied a permission for good, the app can no longer ask for it: this tells
 * the user and offers to open the app's page in the system settings, where it can be granted.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void handlePermanentDenial(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_denied)
                .setPositiveButton(R.string.open_settings, (dialog, which) -> {
                    dialog.dismiss();
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
