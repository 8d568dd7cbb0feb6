/*
 * Deletes every stats_collections row in one transaction, using the DAO's shared delete-all
 * statement. The finally block ends the transaction and releases the statement back to the DAO,
 * even when execution throws.
 */
package app.stats.db;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteAllCallable implements Callable {
    public final StatsDaoImpl dao;

    public DeleteAllCallable(StatsDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement stmt = dao.deleteAllStatement.acquire();
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            dao.deleteAllStatement.release(stmt);
        }
    }
}
