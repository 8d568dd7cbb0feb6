/*
 * Sets grade and role together on the basic_user_info row with a given uniqueId. The values bind
 * in order: grade 1, role 2, id 3.
 */
package app.auth.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdateGradeRoleStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE basic_user_info SET grade = ? , role = ? WHERE uniqueId = ?";
    }

    public UpdateGradeRoleStatement(UserInfoDao userInfoDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
