/*
 * Updates only uniqueId, name and avatar of an existing basic_user_info row and leaves the other
 * columns as they were. UPDATE OR ABORT makes a constraint conflict fail the statement instead of
 * replacing rows.
 */
package app.auth.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvofen.platform.service.user.db.UpdateUserInfo;

public class UserInfoPartialUpdateAdapter extends EntityDeletionOrUpdateAdapter<UpdateUserInfo> {
    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `basic_user_info` SET `uniqueId` = ?,`name` = ?,`avatar` = ? WHERE `uniqueId` = ?";
    }

    public UserInfoPartialUpdateAdapter(UserInfoDao userInfoDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, UpdateUserInfo updateUserInfo) {
        supportSQLiteStatement.bindLong(1, updateUserInfo.getUniqueId());
        if (updateUserInfo.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, updateUserInfo.getName());
        }
        if (updateUserInfo.getAvatar() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, updateUserInfo.getAvatar());
        }
        // The same uniqueId fills the WHERE slot, so SET writes uniqueId back to its own value. An
        // object whose id matches no row changes nothing and affects zero rows.
        supportSQLiteStatement.bindLong(4, updateUserInfo.getUniqueId());
    }
}
