/*
 * Sets loginStatus to 1 on the basic_user_info rows whose uniqueId matches the single bound
 * placeholder; all other rows keep their status.
 */
package app.auth.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class SetLoggedInStatement extends SharedSQLiteStatement {
    public SetLoggedInStatement(UserInfoDao userInfoDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE basic_user_info SET loginStatus = 1 WHERE uniqueId = ?";
    }
}
