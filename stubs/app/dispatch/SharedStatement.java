package app.dispatch;

import androidx.work.impl.WorkDatabase;

/**
 * Declaration standing for the Room SharedSQLiteStatement instances inside WorkManager's DAO
 * implementations (picked by kind). Constructor only.
 */
public class SharedStatement {
    public final WorkDatabase database;
    public final int kind;

    public SharedStatement(WorkDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
