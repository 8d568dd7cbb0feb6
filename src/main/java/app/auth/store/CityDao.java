/*
 * Gives access to the cities table. It keeps the database and two adapters that write or delete
 * CityInfo rows, and builds a Flow that runs the full-table query through CityQueryCallable again
 * whenever Room reports a change to cities.
 */
package app.auth.store;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.user.db.entity.CityInfo;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public final class CityDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CityInfo> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<CityInfo> deleteAdapter;

    public CityDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new CityInsertAdapter(this, roomDatabase);
        this.deleteAdapter = new CityDeleteAdapter(this, roomDatabase);
    }

    public Flow<List<CityInfo>> getAllCities() {
        // Zero argument slots are acquired because the query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM cities", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"cities"}, new CityQueryCallable(this, query));
    }
}
