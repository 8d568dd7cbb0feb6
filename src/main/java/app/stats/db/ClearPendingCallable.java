/*
 * Sets pending back to 0 for the stats_collections rows with the given ids, inside one
 * transaction, and returns Unit for StatsDaoImpl.clearPending. The SQL is built fresh on each call
 * because the number of placeholders follows ids.length.
 */
package app.stats.db;

import kotlin.Unit;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class ClearPendingCallable implements Callable {
    public final StatsDaoImpl dao;
    public final long[] ids;

    public ClearPendingCallable(StatsDaoImpl dao, long[] ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Object call() throws Exception {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("UPDATE stats_collections SET pending = 0 WHERE id IN (");
        StringUtil.appendPlaceholders(stringBuilder, ids.length);
        stringBuilder.append(")");

        SupportSQLiteStatement stmt = dao.__db.compileStatement(stringBuilder.toString());

        // SQLite parameters are 1-based. For ids {7, 9}, the SQL ends with IN (?,?), 7 binds to 1
        // and 9 binds to 2.
        int index = 1;
        for (long id : ids) {
            stmt.bindLong(index, id);
            index++;
        }

        // If the update throws, setTransactionSuccessful is never reached, so endTransaction rolls
        // the change back.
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
