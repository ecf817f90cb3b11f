package app.media;

import android.app.Activity;
import android.content.Context;

import app.adkit.AdFailure;
import app.adkit.ScreenContentCallback;
import app.adrequest.AdRequestSpec;
import app.loading.LoadCallback;

/**
 * Stand-in for the Mobile Ads SDK's app-open ad: load answers "no ad" through the callback's
 * onLoadFailed, so no instance is handed out; an instance, if one were, shows by reporting shown
 * and then dismissed to contentHolder.contentCallback.
 */
public class OpenAd {
    public final ContentHolder contentHolder = new ContentHolder();

    public static final class ContentHolder {
        public ScreenContentCallback contentCallback;
    }

    public static void load(Context context, String unitId, AdRequestSpec request, LoadCallback callback) {
        AdFailure.answerNoAd(unitId, callback::onLoadFailed);
    }

    public void show(Activity activity) {
        ScreenContentCallback callback = this.contentHolder.contentCallback;
        if (callback != null) {
            callback.onShown();
            callback.onDismissed();
        }
    }
}
