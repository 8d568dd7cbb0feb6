package app.auth.store;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.user.db.entity.BasicUserInfo;

import com.cyvofen.platform.service.user.db.Role;

import java.util.concurrent.Callable;

public class UserInfoQuery implements Callable {
    public final UserInfoDao dao;
    public final RoomSQLiteQuery query;

    @Override
    public void finalize() {
        this.query.release();
    }

    public UserInfoQuery(UserInfoDao userInfoDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = userInfoDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public BasicUserInfo call() throws Exception {

        RoomDatabase database = dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        BasicUserInfo basicUserInfo = null;
        Cursor query = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
            int uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(query, "uniqueId");
            int accountTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "accountType");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int avatarIndex = CursorUtil.getColumnIndexOrThrow(query, "avatar");
            int accessTokenIndex = CursorUtil.getColumnIndexOrThrow(query, "accessToken");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(query, "phone");
            int logTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "logTime");
            int loginStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "loginStatus");
            int userTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "userType");
            int roleIndex = CursorUtil.getColumnIndexOrThrow(query, "role");
            int gradeIndex = CursorUtil.getColumnIndexOrThrow(query, "grade");
            if (query.moveToFirst()) {
                long j = query.getLong(uniqueIdIndex);
                int i = query.getInt(accountTypeIndex);
                String string = query.getString(nameIndex);
                String string2 = query.getString(avatarIndex);
                String string3 = query.getString(accessTokenIndex);
                String string4 = query.getString(phoneIndex);
                long j2 = query.getLong(logTimeIndex);
                int i2 = query.getInt(loginStatusIndex);
                int i3 = query.getInt(userTypeIndex);
                Role role = null;
                if (!query.isNull(roleIndex) || !query.isNull(gradeIndex)) {
                    role = new Role(query.getInt(roleIndex), query.getInt(gradeIndex));
                }
                BasicUserInfo basicUserInfo2 = new BasicUserInfo(j, i, string, string2, string3, string4, j2, role, i2, i3);
                basicUserInfo = basicUserInfo2;
            }
            return basicUserInfo;
        } finally {
            query.close();
        }
    }
}
