/*
 * Deletes CityInfo rows from cities by matching positionCode. That is the only field bound, so the
 * passed object's other fields do not matter.
 */
package app.auth.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.db.entity.CityInfo;

public class CityDeleteAdapter extends EntityDeletionOrUpdateAdapter<CityInfo> {
    @Override
    public String createQuery() {
        return "DELETE FROM `cities` WHERE `positionCode` = ?";
    }

    public CityDeleteAdapter(CityDao cityInfoDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, CityInfo cityInfo) {
        // The int code is widened to long for bindLong, and placeholder indexes are one-based.
        supportSQLiteStatement.bindLong(1, (long) cityInfo.positionCode);
    }
}
