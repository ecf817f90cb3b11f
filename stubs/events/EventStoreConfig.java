package events;

/** Declaration standing for datatransport's EventStoreConfig (package-private there). */
public class EventStoreConfig {
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(7L * 24 * 60 * 60 * 1000);

    public final long retentionMillis;

    public EventStoreConfig(long retentionMillis) {
        this.retentionMillis = retentionMillis;
    }
}
