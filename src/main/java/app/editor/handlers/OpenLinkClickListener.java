/*
 * Click handler for FrontActivity list items. It opens the appUrl of the AppInfo at the stored
 * position in SplashActivity's static adItems list with an ACTION_VIEW intent. Both action
 * branches run the same code, and any exception on the way is printed rather than passed on.
 */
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
     * Argument order differs from the fields: position comes before action.
     */
    public OpenLinkClickListener(FrontActivity frontActivity, int position, int action) {
        this.action = action;
        activity = frontActivity;
        this.position = position;
    }

    // Opens the link of the selected item
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                try {
                    // A position outside adItems, a null list or a null appUrl throws here and
                    // lands in the catch, so the click does nothing visible.
                    Uri u = Uri.parse(((AppInfo) SplashActivity.adItems.get(this.position)).appUrl);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, u);
                    // startActivity throws ActivityNotFoundException when no app handles the URI,
                    // and that is caught too.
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
