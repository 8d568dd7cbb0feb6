/*
 * Deletes all stats_collections rows that belong to one user, through the DAO's shared
 * delete-by-user statement, inside a transaction. The finally block releases the statement even
 * when the delete throws.
 */
package app.stats.db;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteByUserCallable implements Callable {
    public final StatsDaoImpl dao;
    public final long userId;

    public DeleteByUserCallable(StatsDaoImpl dao, long userId) {
        this.dao = dao;
        this.userId = userId;
    }

    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement stmt = dao.deleteByUserStatement.acquire();
        // Position 1 is the only placeholder in DeleteByUserStatement's query.
        stmt.bindLong(1, userId);
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.deleteByUserStatement.release(stmt);
        }
    }
}
