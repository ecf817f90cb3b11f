package app.adsinit;

/**
 * Stand-in for the Mobile Ads SDK's start-up status listener: when the service reports its
 * start-up done, the initializer is marked initialized.
 */
public final class InitStatusListener {
    public final AdsInitializer initializer;
    public final int kind;

    public InitStatusListener(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    public void onInitialized() {
        synchronized (initializer.lock) {
            initializer.initializing = false;
            initializer.initialized = true;
            initializer.reportInitialized();
        }
    }
}
