package app.adkit;

/**
 * Stand-in for the Mobile Ads SDK's full-screen content callback (app-open and interstitial
 * ads): shown, dismissed, or failed to show (onFinished).
 */
public abstract class ScreenContentCallback {
    public void onDismissed() {
    }

    public void onFinished() {
    }

    public void onShown() {
    }
}
