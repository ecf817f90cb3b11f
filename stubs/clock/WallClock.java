package clock;

/** Declaration standing for datatransport's WallTimeClock: the current wall time in ms. */
public class WallClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
