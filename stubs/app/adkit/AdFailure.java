package app.adkit;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mobile Ads SDK's load error. The stand-in SDK has no ad server, so every load
 * ends in {@link #NO_FILL}, delivered later on the main thread as the SDK delivers its results.
 */
public class AdFailure {
    /** The SDK's error code for "the request succeeded but no ad was returned". */
    public static final int NO_FILL = 3;

    public final int code;
    public final String description;

    public AdFailure(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /** Runs the failure callback of a load on the main thread. */
    public static void answerNoAd(Object unitId, java.util.function.Consumer<AdFailure> callback) {
        AdFailure error = new AdFailure(NO_FILL, "No ad for unit " + unitId + ": no ad server here.");
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(error));
    }

    @Override
    public String toString() {
        return "AdFailure(" + code + ", " + description + ")";
    }
}
