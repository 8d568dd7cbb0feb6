/*
 * Declares the Room database holding StatsInfo rows at schema version 1, with StatsTypeConverters
 * applied and StatsDao as its single DAO.
 */
package com.cyvofen.platform.service.stats.db

import app.stats.db.StatsDao
import app.stats.db.StatsInfo
import app.stats.db.StatsTypeConverters
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [StatsInfo::class], version = 1)
@TypeConverters(StatsTypeConverters::class)
internal abstract class StatsDatabase : RoomDatabase() {
    abstract fun statsDao(): StatsDao
}
