/*
 * Deletes every stats_collections row whose pending flag is 1, in one transaction, using the DAO's
 * shared statement. The finally block ends the transaction and releases the statement on success
 * and on failure.
 */
package app.stats.db;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeletePendingCallable implements Callable {
    public final StatsDaoImpl dao;

    public DeletePendingCallable(StatsDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement stmt = dao.deletePendingStatement.acquire();
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.deletePendingStatement.release(stmt);
        }
    }
}
