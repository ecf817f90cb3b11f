package backend;

import android.content.Context;

import clock.WallClock;
import uptime.UptimeClock;

/** Declaration standing for datatransport's CreationContextFactory (package-private there). */
public class CreationContextFactory {
    public final Context context;
    public final WallClock wallClock;
    public final UptimeClock uptimeClock;

    public CreationContextFactory(Context context, WallClock wallClock, UptimeClock uptimeClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
    }
}
