/*
 * Runs the prepared cities query and turns each cursor row into a CityInfo. CityDao hands this
 * callable to Room's Flow builder, which calls it again each time the cities table changes. The
 * same query object is reused across those calls and is released only in finalize, when the
 * callable is collected.
 */
package app.auth.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.user.db.entity.CityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CityQueryCallable implements Callable<List<CityInfo>> {
    public final CityDao dao;
    public final RoomSQLiteQuery query;

    @Override
    public void finalize() {
        this.query.release();
    }

    public CityQueryCallable(CityDao cityInfoDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cityInfoDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public List<CityInfo> call() throws Exception {

        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, and the lookup throws if
            // the result lacks a column.
            int positionCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "positionCode");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            // The list is sized from the row count, so an empty table yields an empty list rather
            // than null.
            ArrayList cities = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                cities.add(new CityInfo(cursor.getInt(positionCodeIndex), cursor.getString(nameIndex), cursor.getString(displayNameIndex), cursor.getString(provinceIndex), cursor.getString(cityIndex)));
            }
            return cities;
        } finally {
            // Closing in finally frees the cursor even when building a row throws.
            cursor.close();
        }
    }
}
