package app.editor.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AppInfo;

import com.calvidor.bike.photo.editor.ActivityUI.FrontActivity;
import com.calvidor.bike.photo.editor.ActivityUI.SplashActivity;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final int action;
    public final FrontActivity activity;
    public final int position;

    /**
     * Argument order differs from the fields: i is the position and i2 is the action.
     */
    public OpenLinkClickListener(FrontActivity frontActivity, int i, int i2) {
        action = i2;
        activity = frontActivity;
        position = i;
    }

    // Opens the link of the selected item
    @Override
    public final void onClick(View view) {
        // Both actions behave the same way.
        switch (this.action) {
            case 0 -> {
                try {
                    // An out-of-range position, a missing URL or no app to open it throws. The
                    // exception is caught and logged, so the click does nothing.
                    Uri u = Uri.parse(((AppInfo) SplashActivity.adItems.get(this.position)).appUrl);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, u);
                    activity.startActivity(launchBrowser);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
            default -> {
                try {
                    Uri u = Uri.parse(((AppInfo) SplashActivity.adItems.get(this.position)).appUrl);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, u);
                    activity.startActivity(launchBrowser);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }
}
