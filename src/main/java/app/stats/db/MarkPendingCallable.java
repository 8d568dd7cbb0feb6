/*
 * Sets pending to 1 for the stats_collections rows with the given ids, in one transaction, and
 * returns Unit for StatsDaoImpl.markPending. The SQL is built on each call because the placeholder
 * count equals ids.length.
 */
package app.stats.db;

import kotlin.Unit;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class MarkPendingCallable implements Callable {
    public final StatsDaoImpl dao;
    public final long[] ids;

    public MarkPendingCallable(StatsDaoImpl dao, long[] ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Object call() throws Exception {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("UPDATE stats_collections SET pending = 1 WHERE id IN (");
        StringUtil.appendPlaceholders(stringBuilder, ids.length);
        stringBuilder.append(")");

        SupportSQLiteStatement stmt = dao.__db.compileStatement(stringBuilder.toString());

        // Ids bind in array order from position 1. For ids {5, 6}, the SQL ends with IN (?,?), 5
        // binds to 1 and 6 binds to 2.
        int index = 1;
        for (long id : ids) {
            stmt.bindLong(index, id);
            index++;
        }

        // When executeUpdateDelete throws, the transaction is never marked successful, so
        // endTransaction discards the update.
        dao.__db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
