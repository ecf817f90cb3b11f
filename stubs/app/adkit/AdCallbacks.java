package app.adkit;

/**
 * Stand-in for the Mobile Ads SDK's ad listener (banner and native loads): the SDK calls these
 * on the main thread; every method does nothing unless a subclass overrides it.
 */
public abstract class AdCallbacks {
    public void onClicked() {
    }

    public void onClosed() {
    }

    public void onFailedToLoad(AdFailure error) {
    }

    public void onImpression() {
    }

    public void onLoaded() {
    }

    public void onOpened() {
    }
}
