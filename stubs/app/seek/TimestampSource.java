package app.seek;

import app.media.TimestampAdjuster;
import app.media.TimestampSeeker;

/** Stand-in: media library (ads SDK) PS SCR timestamp seeker (declaration only). */
public final class TimestampSource implements TimestampSeeker {
    public TimestampSource(TimestampAdjuster timestampAdjuster) {
    }
}
