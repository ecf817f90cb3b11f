package app.dispatch;

import androidx.work.impl.WorkDatabase;

/**
 * Declaration standing for the Room EntityInsertionAdapter instances inside WorkManager's DAO
 * implementations (one per entity, picked by kind; 2 is SystemIdInfo). Only the members the code
 * uses; insert does nothing here.
 */
public class InsertionAdapter {
    public final WorkDatabase database;
    public final int kind;

    public InsertionAdapter(WorkDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(Object entity) {
    }
}
