/*
 * Holds the write helpers for basic_user_info: an insert adapter, a partial update adapter for
 * uniqueId, name and avatar, and one shared statement for each single-purpose update. All are
 * built once against the same database so Room can reuse their compiled SQL. Reads go through
 * getLoggedInBasicUser, whose Flow runs its query again whenever the table changes.
 */
package app.auth.store;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.user.db.entity.BasicUserInfo;

import com.cyvofen.platform.service.user.db.UpdateUserInfo;

import kotlinx.coroutines.flow.Flow;

public final class UserInfoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BasicUserInfo> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<UpdateUserInfo> updatePartialAdapter;
    /**
     * Each shared statement is one compiled statement reused across calls, so it is acquired and
     * released around each use instead of being held.
     */
    public final SharedSQLiteStatement updateGradeRoleStatement;
    public final SharedSQLiteStatement updatePhoneStatement;
    public final SharedSQLiteStatement updateNameStatement;
    public final SharedSQLiteStatement updateAvatarStatement;
    public final SharedSQLiteStatement setLoggedInStatement;
    public final SharedSQLiteStatement clearLoginStatusStatement;

    public UserInfoDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new BasicUserInfoInsertAdapter(this, roomDatabase);
        // the full update adapter is created but not kept
        new BasicUserInfoUpdateAdapter(this, roomDatabase);
        this.updatePartialAdapter = new UserInfoPartialUpdateAdapter(this, roomDatabase);
        this.updateGradeRoleStatement = new UpdateGradeRoleStatement(this, roomDatabase);
        this.updatePhoneStatement = new UpdatePhoneStatement(this, roomDatabase);
        this.updateNameStatement = new UpdateNameStatement(this, roomDatabase);
        this.updateAvatarStatement = new UpdateAvatarStatement(this, roomDatabase);
        this.setLoggedInStatement = new SetLoggedInStatement(this, roomDatabase);
        this.clearLoginStatusStatement = new ClearLoginStatusStatement(this, roomDatabase);
    }

    // the user who finished logging in last (loginStatus 1); null while nobody is logged in
    public Flow<BasicUserInfo> getLoggedInBasicUser() {
        // When several rows have loginStatus 1, the one with the largest logTime is returned. For
        // equal logTime values the choice is left to SQLite.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM basic_user_info WHERE loginStatus = ? ORDER BY logTime DESC LIMIT 1", 1);
        query.bindLong(1, 1);
        // The table list decides which changes cause a new emission, and false runs the query
        // outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"basic_user_info"}, new BasicUserInfoQuery(this, query));
    }

}
