/*
 * Buttons of SingleViewActivity's image viewer, chosen by action. Action 0 opens a delete
 * confirmation dialog bound to the current pager position. Actions 1 and 2 send the current image
 * straight to WhatsApp or Facebook if that app is installed, or show a toast if not. Action 3
 * offers it to any app that accepts images, and any other action finishes the activity. Every
 * share reads the path from MyCreationActivity's static imagePaths at the pager's current item and
 * wraps it in a FileProvider content URI.
 */
package app.editor.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calvidor.bike.photo.editor.ActivityUI.MyCreationActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SingleViewActivity;

import java.io.File;

public final class ShareOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final SingleViewActivity activity;

    public ShareOptionsClickListener(SingleViewActivity singleViewActivity, int action) {
        this.action = action;
        activity = singleViewActivity;
    }

    // Delete, WhatsApp, Facebook, share and back buttons
    @Override
    public final void onClick(View view) {
        SingleViewActivity activity = this.activity;
        switch (this.action) {
            case 0 -> {
                // The position is read now and fixed inside DeleteImageClickListener, so it names
                // the image shown when the dialog opened.
                int currentItem = activity.viewPager.getCurrentItem();
                Dialog dialog = new Dialog(activity, 2131886835);
                // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                // setContentView, or Android throws.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(2131492935);
                dialog.findViewById(2131296430).setOnClickListener(new DeleteImageClickListener(activity, currentItem, dialog));
                dialog.findViewById(2131296417).setOnClickListener(new DismissClickListener(dialog, 2));
                dialog.show();
            }
            case 1 -> {
                int i = SingleViewActivity.defaultValue;
                activity.getClass();
                boolean whatsAppInstalled = true;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent. That
                    // clears the flag and leads to the toast.
                    activity.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException unused) {
                    whatsAppInstalled = false;
                }
                if (whatsAppInstalled) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    // The authority is the package name plus .provider, for example
                    // com.example.app.provider, and must match a declared FileProvider. A file
                    // outside the provider's configured paths makes getUriForFile throw
                    // IllegalArgumentException.
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File((String) MyCreationActivity.imagePaths.get(activity.viewPager.getCurrentItem()))));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The read grant lets the receiving app open the content URI without needing a
                    // storage permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // setPackage limits delivery of the intent to that one app.
                    intent.setPackage("com.whatsapp");
                    activity.startActivity(intent);
                    // Returning here skips the not-installed toast below.
                    return;
                }
                Toast.makeText(activity, "WA not Installed", Toast.LENGTH_SHORT).show();
            }
            case 2 -> {
                int i2 = SingleViewActivity.defaultValue;
                activity.getClass();
                boolean facebookInstalled = true;
                try {
                    activity.getPackageManager().getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException unused2) {
                    facebookInstalled = false;
                }
                if (facebookInstalled) {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("image/*");
                    intent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File((String) MyCreationActivity.imagePaths.get(activity.viewPager.getCurrentItem()))));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent2.setPackage("com.facebook.katana");
                    activity.startActivity(intent2);
                    return;
                }
                Toast.makeText(activity, "FB not Installed", Toast.LENGTH_SHORT).show();
            }
            case 3 -> {
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("image/*");
                intent3.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File((String) MyCreationActivity.imagePaths.get(activity.viewPager.getCurrentItem()))));
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent3);
            }
            default -> activity.finish();
        }
    }
}
