/*
 * Handles the two buttons of the splash failure dialog. Action 0 checks for an active network: if
 * one is connected or connecting, it dismisses the dialog and fetches the app list again;
 * otherwise it shows a toast and leaves the dialog open. Any other action dismisses the dialog and
 * closes the splash screen.
 */
package app.editor.handlers;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.calvidor.bike.photo.editor.ActivityUI.SplashActivity;

public final class RetryClickListener implements View.OnClickListener {

    public final int action;
    public final SplashActivity splash;

    public RetryClickListener(SplashActivity splash, int action) {
        this.action = action;
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                ConnectivityManager manager = (ConnectivityManager) splash.getSystemService("connectivity");
                NetworkInfo info = manager.getActiveNetworkInfo();

                // A null NetworkInfo means no active network, which is treated the same as being
                // disconnected.
                if (info != null && info.isConnectedOrConnecting()) {
                    splash.dialog.dismiss();
                    splash.fetchAppsThenOpen();
                } else {
                    Toast.makeText(splash, "Please Check Your Network Connection..", Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
            }

            default:
                splash.dialog.dismiss();
                splash.finish();
                break;
        }

    }
}
