/*
 * Replaces the avatar on the basic_user_info row with a given uniqueId. The new avatar is bound at
 * index 1 and the id at index 2.
 */
package app.auth.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdateAvatarStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE basic_user_info SET avatar = ? WHERE uniqueId = ?";
    }

    public UpdateAvatarStatement(UserInfoDao userInfoDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
