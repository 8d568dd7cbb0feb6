/*
 * Implements StatsDao's suspending operations on stats_collections. Each operation wraps a
 * Callable and hands it, with the caller's continuation, to CoroutinesRoom.execute. The
 * constructor builds one insertion adapter and three shared statements on the same database. The
 * callables reach those objects and __db through this instance's public fields. Operations with
 * fixed SQL reuse the shared statements, while operations on id lists build their SQL per call.
 * Rows go in as StatsInfo arrays, and collections returns them as a list.
 */
package app.stats.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StatsDaoImpl implements StatsDao {
    public final StatsTypeConverters converter = new StatsTypeConverters();

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<StatsInfo> insertAdapter;

    /**
     * Each shared statement hands out a compiled statement. Every callable that acquires one
     * releases it again in a finally block.
     */
    public final SharedSQLiteStatement deletePendingStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public final SharedSQLiteStatement deleteByUserStatement;

    public StatsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new StatsInsertAdapter(this, __db);
        this.deletePendingStatement = new DeletePendingStatement(this, __db);
        this.deleteAllStatement = new DeleteAllStatement(this, __db);
        this.deleteByUserStatement = new DeleteByUserStatement(this, __db);
    }

    @Override
    public Object insert(StatsInfo[] items, Continuation<? super Unit> $completion) {
        // The boolean is Room's inTransaction flag. Every write here passes true, and only
        // collections passes false.
        return CoroutinesRoom.execute(__db, true, new InsertStatsCallable(this, items), $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new DeleteAllCallable(this), $completion);
    }

    @Override
    public Object deleteByUser(long userId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new DeleteByUserCallable(this, userId), $completion);
    }

    @Override
    public Object collections(boolean pending, Continuation<? super List<StatsInfo>> $completion) {
        // The 1 is the argument count of this pooled query. StatsQueryCallable releases the query
        // back to Room once it has read the rows.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stats_collections WHERE pending = ?", 1);
        // pending is bound as 1 or 0, matching the way StatsInsertAdapter stores the flag.
        _statement.bindLong(1, pending ? 1 : 0);
        return CoroutinesRoom.execute(__db, false, new StatsQueryCallable(this, _statement), $completion);
    }

    @Override
    public Object markPending(long[] ids, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new MarkPendingCallable(this, ids), $completion);
    }

    @Override
    public Object clearPending(long[] ids, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new ClearPendingCallable(this, ids), $completion);
    }

    @Override
    public Object deleteByIds(long[] ids, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new DeleteByIdsCallable(this, ids), $completion);
    }
}
