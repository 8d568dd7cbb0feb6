/*
 * Writes CityInfo objects into the cities table. INSERT OR REPLACE means a row that conflicts with
 * an existing one on a unique key replaces it instead of failing, so saving the same city twice
 * leaves one row with the newer values.
 */
package app.auth.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.db.entity.CityInfo;

public class CityInsertAdapter extends EntityInsertionAdapter<CityInfo> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `cities` (`positionCode`,`name`,`displayName`,`province`,`city`) VALUES (?,?,?,?,?)";
    }

    public CityInsertAdapter(CityDao cityInfoDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, CityInfo cityInfo) {
        // Placeholders are one-based and follow the column order in createQuery: 1 positionCode, 2
        // name, 3 displayName, 4 province, 5 city.
        supportSQLiteStatement.bindLong(1, (long) cityInfo.positionCode);
        String str = cityInfo.name;
        // Each string field is checked for null first, so a null name is stored as SQL NULL
        // through bindNull instead of being passed to bindString.
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        String str2 = cityInfo.displayName;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
        String str3 = cityInfo.province;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str3);
        }
        String str4 = cityInfo.city;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str4);
        }
    }
}
