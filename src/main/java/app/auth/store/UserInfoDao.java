package app.auth.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.user.db.entity.BasicUserInfo;

import com.cyvofen.platform.service.user.db.UpdateUserInfo;

public final class UserInfoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BasicUserInfo> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<UpdateUserInfo> updatePartialAdapter;
    public final SharedSQLiteStatement updateGradeRoleStatement;
    public final SharedSQLiteStatement updatePhoneStatement;
    public final SharedSQLiteStatement updateNameStatement;
    public final SharedSQLiteStatement updateAvatarStatement;
    public final SharedSQLiteStatement setLoggedInStatement;
    public final SharedSQLiteStatement clearLoginStatusStatement;

    public UserInfoDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new UserInfoInsertAdapter(this, roomDatabase);
        // the full update adapter is created but not kept
        new UserInfoUpdateAdapter(this, roomDatabase);
        this.updatePartialAdapter = new UserInfoPartialUpdateAdapter(this, roomDatabase);
        this.updateGradeRoleStatement = new UpdateGradeRoleStatement(this, roomDatabase);
        this.updatePhoneStatement = new UpdatePhoneStatement(this, roomDatabase);
        this.updateNameStatement = new UpdateNameStatement(this, roomDatabase);
        this.updateAvatarStatement = new UpdateAvatarStatement(this, roomDatabase);
        this.setLoggedInStatement = new SetLoggedInStatement(this, roomDatabase);
        this.clearLoginStatusStatement = new ClearLoginStatusStatement(this, roomDatabase);
    }

}
