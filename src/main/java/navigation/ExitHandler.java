package navigation;

import android.app.Activity;

/** Holds the screen to close once the ad shown on leaving it is dismissed. */
public final class ExitHandler {
    public final Activity activity;

    public ExitHandler(Activity activity) {
        this.activity = activity;
    }
}
