/*
 * Runs a prepared Room query against the dao's database and maps the first row of the result to a
 * BasicUserInfo. It returns null when the cursor has no rows. The query is kept for the object's
 * lifetime and released only in finalize, not after call.
 */
package app.auth.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.user.db.entity.BasicUserInfo;

import com.cyvofen.platform.service.user.db.Role;

import java.util.concurrent.Callable;

public class BasicUserInfoQuery implements Callable {
    public final UserInfoDao dao;
    public final RoomSQLiteQuery query;

    /**
     * The query is given back only when the garbage collector finalizes this object, never at the
     * end of call.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    public BasicUserInfoQuery(UserInfoDao userInfoDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = userInfoDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public BasicUserInfo call() throws Exception {

        BasicUserInfo basicUserInfo = null;
        // false asks Room not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
        try {
            // Every index is resolved by name before any row is read. A result lacking any of
            // these eleven columns throws IllegalArgumentException, even when it has no rows.
            int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId");
            int accountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountType");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int accessTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int logTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logTime");
            int loginStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loginStatus");
            int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int gradeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grade");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                long uniqueId = cursor.getLong(uniqueIdIndex);
                int accountType = cursor.getInt(accountTypeIndex);
                String name = cursor.getString(nameIndex);
                String avatar = cursor.getString(avatarIndex);
                String accessToken = cursor.getString(accessTokenIndex);
                String phone = cursor.getString(phoneIndex);
                long logTime = cursor.getLong(logTimeIndex);
                int loginStatus = cursor.getInt(loginStatusIndex);
                int userType = cursor.getInt(userTypeIndex);
                Role role = null;
                // A Role is built when either column is non-null, and a NULL column reads as 0.
                // For example, role 2 with a NULL grade gives Role(2, 0).
                if (!cursor.isNull(roleIndex) || !cursor.isNull(gradeIndex)) {
                    role = new Role(cursor.getInt(roleIndex), cursor.getInt(gradeIndex));
                }
                // The constructor takes role before loginStatus and userType, which is not the
                // column order.
                basicUserInfo = new BasicUserInfo(uniqueId, accountType, name, avatar, accessToken, phone, logTime, role, loginStatus, userType);
            }
            return basicUserInfo;
        } finally {
            // The cursor is closed on every path, including when a column lookup or read throws.
            cursor.close();
        }
    }
}
