package app.dispatch;

import androidx.work.impl.WorkDatabase;

/**
 * Declaration standing for the Room SharedSQLiteStatement instances inside WorkManager's DAO
 * implementations (picked by kind; also named StatementHolder). Constructor only.
 */
public class DaoHelper {
    public final WorkDatabase database;
    public final int kind;

    public DaoHelper(WorkDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
