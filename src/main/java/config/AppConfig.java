package config;

import com.calvidor.bike.photo.editor.OnlineData.ModelData.AppsResponse;

/**
 * The app's runtime settings, filled by the splash from the config server's answer (AppsCallback):
 * ad network ("google", "custom", or another value for no ads), flags and ad unit ids.
 */
public class AppConfig {

    private static AppConfig config;

    /** Ad network: "google", "custom", or "none" (no network at start) / another value. */
    public static String adNetwork = "";
    /** "isfirst": "true" shows the promo section of the home screen. */
    public static String firstFlag = "";
    public static String startFlag = "";
    /** "isonline": "true" loads a native ad on the home screen (google network). */
    public static String serviceFlag = "";
    public static String appOpenId = "";
    public static String bannerId = "";
    public static String nativeId = "";
    public static String interstitialId = "";
    /** Set once the ads SDK was started and the first interstitial requested. */
    public static boolean initialized = false;

    /** The cached config-server answer; null until fetched. */
    public AppsResponse data;

    public static synchronized AppConfig getInstance() {
        if (config == null) {
            config = new AppConfig();
        }
        return config;
    }

    public static AppConfig instance() {
        return getInstance();
    }

    /** The loaded interstitial (set by InterstitialLoadListener), null when none is ready. */
    public app.interstitial.InterstitialLoader interstitialAd;
    /** What runs once the shown interstitial is closed (an app.ads.DismissCallback). */
    public Object dismissCallback;

    /**
     * Shows the loaded interstitial and runs the callback when it closes; without one the
     * callback runs at once.
     */
    public void show(android.app.Activity activity, app.ads.DismissCallback callback) {
        if (interstitialAd != null) {
            dismissCallback = callback;
            interstitialAd.setFullScreenContentCallback(new app.ads.InterstitialDismissListener(this, activity));
            interstitialAd.show(activity);
        } else {
            callback.dismiss();
        }
    }

    /** The same as show, under the name EditorTask calls. */
    public void runWith(android.app.Activity activity, app.ads.DismissCallback callback) {
        show(activity, callback);
    }

    /** The same as show, under the name the splash calls (DelayedNavigationTask). */
    public void start(android.app.Activity activity, app.ads.DismissCallback callback) {
        show(activity, callback);
    }
}
