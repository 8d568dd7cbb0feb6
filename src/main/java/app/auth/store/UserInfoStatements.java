/*
 * Groups the write helpers for user_info: an insert adapter plus shared update statements for
 * birthday, gender and positionName. All of them are bound to one database and created once in the
 * constructor, so each compiled statement can be reused across calls.
 */
package app.auth.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.user.db.entity.UserInfo;

public final class UserInfoStatements {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UserInfo> userInfoInsertAdapter;
    public final SharedSQLiteStatement updateBirthdayStatement;
    public final SharedSQLiteStatement updateGenderStatement;
    public final SharedSQLiteStatement updatePositionNameStatement;

    public UserInfoStatements(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.userInfoInsertAdapter = new UserInfoInsertAdapter(this,roomDatabase);
        this.updatePositionNameStatement = new UpdatePositionNameStatement(this,roomDatabase);
        this.updateBirthdayStatement = new UpdateBirthdayStatement(this,roomDatabase);
        this.updateGenderStatement = new UpdateGenderStatement(this,roomDatabase);
    }
}
