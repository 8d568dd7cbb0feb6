/*
 * Supplies the shared, reusable SQL that removes one user's rows. DeleteByUserCallable binds the
 * userId to its single placeholder.
 */
package app.stats.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteByUserStatement extends SharedSQLiteStatement {
    public DeleteByUserStatement(StatsDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM stats_collections WHERE userId = ?";
    }
}
