/*
 * Marks every row of basic_user_info as logged out by setting loginStatus to 0. It has no WHERE
 * clause and takes no arguments.
 */
package app.auth.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class ClearLoginStatusStatement extends SharedSQLiteStatement {
    public ClearLoginStatusStatement(UserInfoDao userInfoDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE basic_user_info SET loginStatus = 0";
    }
}
