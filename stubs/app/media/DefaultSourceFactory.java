package app.media;

import android.content.Context;

/** Stand-in: media library (ads SDK) default track selector supplier (declaration only). */
public final class DefaultSourceFactory implements Factory {
    public DefaultSourceFactory(Context context, int id) {
    }
}
