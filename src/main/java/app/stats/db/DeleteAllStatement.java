/*
 * Supplies the fixed SQL that empties stats_collections, as a shared statement that
 * DeleteAllCallable acquires and releases.
 */
package app.stats.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(StatsDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM stats_collections";
    }
}
