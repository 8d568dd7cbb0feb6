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

        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int positionCodeIndex = CursorUtil.getColumnIndexOrThrow(query, "positionCode");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(query, "displayName");
            int provinceIndex = CursorUtil.getColumnIndexOrThrow(query, "province");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(query, "city");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new CityInfo(query.getInt(positionCodeIndex), query.getString(nameIndex), query.getString(displayNameIndex), query.getString(provinceIndex), query.getString(cityIndex)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
