package app.launch;

/**
 * Stand-in for the Mobile Ads SDK's banner host internals: where response details go, and the
 * remote ad they come from.
 */
public class AdHost {
    public Object responseSink;
    public Object remoteAd;
}
