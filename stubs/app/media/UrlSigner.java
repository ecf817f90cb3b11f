package app.media;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in declaration of the Mobile Ads SDK's URL signer (search-ads web task): the stand-in SDK
 * has no signals, so signing returns the URI unchanged.
 */
public class UrlSigner {
    public final SignalSource signalSource = new SignalSource();

    public static Uri signUri(Uri uri, Object signals) throws SignerException {
        return uri;
    }

    /** The signals the SDK collects for signing; none here. */
    public static class SignalSource {
        public Object collect(Context context) {
            return null;
        }
    }
}
