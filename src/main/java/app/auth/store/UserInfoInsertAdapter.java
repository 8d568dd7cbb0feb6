/*
 * Writes UserInfo rows into user_info. A row that conflicts on a unique key replaces the old one,
 * so saving a user again overwrites gender, birthday and positionName.
 */
package app.auth.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.db.entity.UserInfo;

public class UserInfoInsertAdapter extends EntityInsertionAdapter<UserInfo> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `user_info` (`uniqueId`,`gender`,`birthday`,`positionName`) VALUES (?,?,?,?)";
    }

    public UserInfoInsertAdapter(UserInfoStatements userInfoStatements, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, UserInfo userInfo) {
        // uniqueId binds without a cast, while gender and birthday are int fields widened to long.
        // Only positionName is null-checked and can be stored as SQL NULL.
        supportSQLiteStatement.bindLong(1, userInfo.uniqueId);
        supportSQLiteStatement.bindLong(2, (long) userInfo.gender);
        supportSQLiteStatement.bindLong(3, (long) userInfo.birthday);
        String str = userInfo.positionName;
        if (str == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str);
        }
    }
}
