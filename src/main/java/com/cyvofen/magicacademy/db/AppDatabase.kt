/*
 * Room database at schema version 2, holding BasicUserInfo and CityInfo, with one DAO for user
 * info and one for cities.
 */
package com.cyvofen.magicacademy.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.user.db.entity.BasicUserInfo
import app.user.db.entity.CityInfo
import app.auth.store.CityDao
import app.auth.store.UserInfoDao

@Database(entities = [BasicUserInfo::class, CityInfo::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userInfoDao(): UserInfoDao
    abstract fun cityDao(): CityDao
}
