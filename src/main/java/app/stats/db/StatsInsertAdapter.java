/*
 * Binds one StatsInfo to Room's insert statement for stats_collections. Values go in column by
 * column, in the order the INSERT lists them. Params are stored as Gson JSON text and pending as 1
 * or 0. InsertStatsCallable drives this adapter inside its transaction.
 */
package app.stats.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.Map;

public class StatsInsertAdapter extends EntityInsertionAdapter {
    public final StatsDaoImpl dao;

    public StatsInsertAdapter(StatsDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object o) {
        StatsInfo value = (StatsInfo) o;
        String group = value.group;
        if (group == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, group);
        }
        String event = value.event;
        if (event == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, event);
        }

        // a missing params map is stored as an empty string
        Map<String, String> params = value.params;
        String paramsJson;
        if (params == null) {
            paramsJson = "";
        } else {
            // A new Gson per row serializes the map. For example, a map of a to 1 becomes
            // {"a":"1"}.
            paramsJson = new Gson().toJson(params);
        }
        stmt.bindString(3, paramsJson);

        stmt.bindLong(4, value.time);
        stmt.bindLong(5, value.userId);

        // Storing 1 or 0 is what the pending = ? query and StatsQueryCallable's nonzero test
        // expect.
        stmt.bindLong(6, value.pending ? 1L : 0L);
        stmt.bindLong(7, value.id);
    }

    @Override
    public String createQuery() {
        // nullif maps an id of 0 to NULL so SQLite assigns a new id, while a nonzero id such as 42
        // is inserted as 42. OR ABORT makes an insert that collides with an existing id fail.
        return "INSERT OR ABORT INTO `stats_collections` (`group`,`event`,`params`,`time`,`userId`,`pending`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }
}
