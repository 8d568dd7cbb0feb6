/*
 * Runs a prepared stats_collections SELECT and turns each cursor row into a StatsInfo, decoding
 * params from JSON with Gson. Column indexes are looked up by name once, before the loop.
 * getColumnIndexOrThrow throws if any of the seven columns is missing. The finally block closes
 * the cursor and releases the query to Room, so the query must not be used after call returns.
 */
package app.stats.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

public class StatsQueryCallable implements Callable {
    public final StatsDaoImpl dao;
    public final RoomSQLiteQuery query;

    public StatsQueryCallable(StatsDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<StatsInfo> result;
        try {
            int cursorGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
            int cursorEventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int cursorParamsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params");
            int cursorTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int cursorUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int cursorPendingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
            int cursorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is sized to the row count, so it never grows while rows are added.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String group = cursor.getString(cursorGroupIndex);
                String event = cursor.getString(cursorEventIndex);
                String paramsJson = cursor.getString(cursorParamsIndex);
                // The type token tells Gson to build a Map of String to String rather than a raw
                // map.
                Map<String, String> params = new Gson().fromJson(paramsJson, new StatsParamsTypeToken().getType());
                long time = cursor.getLong(cursorTimeIndex);
                long userId = cursor.getLong(cursorUserIdIndex);
                // Any nonzero stored value reads as true, which matches the 1 written by the
                // insert adapter and by markPending.
                boolean pending = cursor.getInt(cursorPendingIndex) != 0;
                long id = cursor.getLong(cursorIdIndex);
                result.add(new StatsInfo(group, event, params, time, userId, pending, id));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }
}
