/*
 * Inserts every given StatsInfo through the DAO's insertion adapter in one transaction. If any row
 * fails, for example a duplicate explicit id under OR ABORT, the whole batch rolls back.
 */
package app.stats.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class InsertStatsCallable implements Callable {
    public final StatsDaoImpl dao;
    public final StatsInfo[] items;

    public InsertStatsCallable(StatsDaoImpl dao, StatsInfo[] items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.beginTransaction();
        try {
            dao.insertAdapter.insert(items);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
