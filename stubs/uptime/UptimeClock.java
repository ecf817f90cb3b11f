package uptime;

import android.os.SystemClock;

/** Declaration standing for datatransport's UptimeClock: elapsed time since boot in ms. */
public class UptimeClock {
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
