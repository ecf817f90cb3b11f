package events;

import android.database.sqlite.SQLiteDatabase;

/** Declaration standing for datatransport's SchemaManager (package-private there): the events database. */
public class SchemaManager {
    public SQLiteDatabase database;
}
