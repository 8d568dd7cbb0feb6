/*
 * Supplies the shared SQL that removes rows stored with pending 1. Any row with pending 0 is kept.
 */
package app.stats.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeletePendingStatement extends SharedSQLiteStatement {
    public DeletePendingStatement(StatsDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM stats_collections WHERE pending = 1";
    }
}
