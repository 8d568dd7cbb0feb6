package app.stats.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatsDaoImpl implements StatsDao {
    public final TypeConverter converter = new TypeConverter();

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<StatsInfo> insertAdapter;

    public final SharedSQLiteStatement deletePendingStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public final SharedSQLiteStatement deleteByUserStatement;

    /**
     * The insert adapter and the three shared statements all use the one database passed in;
     * callables reach them through these fields.
     */
    public StatsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new StatsInsertAdapter(this, __db);
        this.deletePendingStatement = new DeletePendingStatement(this, __db);
        this.deleteAllStatement = new DeleteAllStatement(this, __db);
        this.deleteByUserStatement = new DeleteByUserStatement(this, __db);
    }
}
