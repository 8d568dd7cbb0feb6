/*
 * Deletes the stats_collections rows whose ids are given, inside one transaction, and returns Unit
 * for StatsDaoImpl.deleteByIds. The SQL is rebuilt on each call because the number of placeholders
 * follows ids.length.
 */
package app.stats.db;

import kotlin.Unit;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteByIdsCallable implements Callable {
    public final StatsDaoImpl dao;
    public final long[] ids;

    public DeleteByIdsCallable(StatsDaoImpl dao, long[] ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public Object call() throws Exception {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("DELETE FROM stats_collections WHERE id IN (");
        StringUtil.appendPlaceholders(stringBuilder, ids.length);
        stringBuilder.append(")");

        SupportSQLiteStatement stmt = dao.__db.compileStatement(stringBuilder.toString());

        // Binding starts at 1. For ids {3, 4, 8}, the SQL is IN (?,?,?) and the ids bind to
        // positions 1, 2 and 3 in array order.
        int index = 1;
        for (long id : ids) {
            stmt.bindLong(index, id);
            index++;
        }

        // An exception from the delete skips setTransactionSuccessful, and endTransaction then
        // rolls the delete back.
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
