/*
 * Binds one BasicUserInfo into an INSERT OR REPLACE on basic_user_info, so a row that conflicts is
 * replaced rather than failing the insert. Room's EntityInsertionAdapter takes the SQL from
 * createQuery and calls bind for each entity. The bind indices 1 to 11 must follow the column list
 * in that SQL.
 */
package app.auth.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.db.entity.BasicUserInfo;

public class BasicUserInfoInsertAdapter extends EntityInsertionAdapter<BasicUserInfo> {
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `basic_user_info` (`uniqueId`,`accountType`,`name`,`avatar`,`accessToken`,`phone`,`logTime`,`loginStatus`,`userType`,`role`,`grade`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * userInfoDao is accepted but not kept; only the database reaches the superclass.
     */
    public BasicUserInfoInsertAdapter(UserInfoDao userInfoDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, BasicUserInfo basicUserInfo) {
        supportSQLiteStatement.bindLong(1, basicUserInfo.uniqueId);
        supportSQLiteStatement.bindLong(2, (long) basicUserInfo.accountType);
        // Each nullable string goes through bindNull when absent, because the framework's
        // bindString does not accept null.
        String str = basicUserInfo.name;
        if (str == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str);
        }
        String str2 = basicUserInfo.avatar;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str2);
        }
        String str3 = basicUserInfo.accessToken;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str3);
        }
        String str4 = basicUserInfo.phone;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str4);
        }
        supportSQLiteStatement.bindLong(7, basicUserInfo.logTime);
        supportSQLiteStatement.bindLong(8, (long) basicUserInfo.loginStatus);
        supportSQLiteStatement.bindLong(9, (long) basicUserInfo.userType);
        // role and grade both come from one Role object, so they are either both set or both NULL.
        // The early return skips the two null binds below.
        if (basicUserInfo.role != null) {
            supportSQLiteStatement.bindLong(10, (long) basicUserInfo.role.getRole());
            supportSQLiteStatement.bindLong(11, (long) basicUserInfo.role.getGrade());
            return;
        }
        supportSQLiteStatement.bindNull(10);
        supportSQLiteStatement.bindNull(11);
    }
}
