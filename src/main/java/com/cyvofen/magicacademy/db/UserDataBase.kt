/*
 * Room database at schema version 2 with a single UserInfo entity, reached through
 * UserInfoStatements.
 */
package com.cyvofen.magicacademy.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.user.db.entity.UserInfo
import app.auth.store.UserInfoStatements

@Database(entities = [UserInfo::class], version = 2)
abstract class UserDataBase : RoomDatabase() {

    abstract fun userInfoStatements(): UserInfoStatements

}
