package actions;

/**
 * A Runnable posted by a screen (the owner) whose work depends on its kind:
 * 8 continues from the splash to the home screen; 14 loads the next interstitial.
 * The same class is named tasks.ViewPostTask, posting.ViewPostTask, app.posting.ViewPostTask and
 * tasks.ActivityRunnable in some files.
 */
public class ViewPostTask implements Runnable {

    public final Object owner;
    public final int kind;

    public ViewPostTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14:
                // After a shown interstitial closed (InterstitialDismissListener): load the next.
                app.ads.InterstitialDismissListener closed = (app.ads.InterstitialDismissListener) owner;
                app.interstitial.InterstitialLoader.load(closed.activity, config.AppConfig.interstitialId,
                        new app.adrequest.AdRequestSpec(new base.AdRequestBuilder()),
                        new app.ads.InterstitialLoadListener(closed.owner));
                break;
            default:
                break;
        }
    }
}
