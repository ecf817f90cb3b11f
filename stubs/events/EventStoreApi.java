package events;

/** Declaration standing for datatransport's EventStore interface. */
public interface EventStoreApi {
}
