package app.media;

import app.load.Callback;
import java.io.IOException;

/** Stand-in: media library (ads SDK) MediaSourceEventListener dispatch target (declaration only). */
public interface Target {
    void notifyListener(int windowIndex, Object mediaPeriodId, Listener listener, Callback loadEventInfo, IOException error,
            boolean wasCanceled);
}
