/*
 * One-method hook that BannerLauncher's static field exposes and that a failed banner load fires.
 */
package app.ads;

public interface ReadyCallback {
    void onReady();
}
