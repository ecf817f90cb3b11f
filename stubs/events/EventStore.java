package events;

import android.database.sqlite.SQLiteDatabase;

import clock.WallClock;
import uptime.UptimeClock;

/** Declaration standing for datatransport's SQLiteEventStore (its constructor is package-private there). */
public class EventStore implements EventStoreApi {
    public final WallClock clock;
    public final UptimeClock uptimeClock;
    public final EventStoreConfig config;
    public final SchemaManager schemaManager;

    public EventStore(WallClock clock, UptimeClock uptimeClock, EventStoreConfig config, SchemaManager schemaManager) {
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.schemaManager = schemaManager;
    }

    /**
     * Returns the stored field, maybe null, where datatransport opens a writable database through
     * SchemaManager.
     */
    public SQLiteDatabase getDatabase() {
        return schemaManager.database;
    }
}
