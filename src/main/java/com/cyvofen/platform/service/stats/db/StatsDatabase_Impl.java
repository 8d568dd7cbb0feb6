/*
 * Room's implementation of the stats database: it builds the open helper that creates or checks
 * the schema, the invalidation tracker for stats_collections, table clearing, and a lazily built
 * DAO. createOpenHelper wraps a Delegate in RoomOpenHelper. Room calls createAllTables when the
 * file is first created, and onOpen on every open, which stores the database and starts
 * invalidation tracking. clearAllTables and statsDao both rely on the helper built here.
 */
package com.cyvofen.platform.service.stats.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.stats.db.StatsDao;
import app.stats.db.StatsDaoImpl;

import java.util.HashMap;

/**
 * The class Room.databaseBuilder loads for StatsDatabase: it creates the one table at version 1
 * and hands out one StatsDaoImpl.
 */
public final class StatsDatabase_Impl extends StatsDatabase {
    private volatile StatsDao statsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. RoomOpenHelper compares the identity hash stored in room_master_table
        // with the one passed below when opening an existing file.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is AUTOINCREMENT, so each inserted row gets a larger id; time, userId and
                // pending are NOT NULL, while the text columns may hold null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stats_collections` (`group` TEXT, `event` TEXT, `params` TEXT, `time` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `pending` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e1a3ae354ab95ea45a632ac7e5119a7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the data table is dropped; after a destructive migration, createAllTables
                // rebuilds it.
                db.execSQL("DROP TABLE IF EXISTS `stats_collections`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before internalInitInvalidationTracker, which sets up
                // tracking on this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "2e1a3ae354ab95ea45a632ac7e5119a7", "0d9f0cb89e9b897a0b5d7d6e215f25e8");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so both maps are empty; stats_collections is the only table
        // observers can watch.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "stats_collections");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread because the delete below runs synchronously.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Uses Room's transaction. The delete commits only if setTransactionSuccessful ran,
            // and endTransaction in finally rolls it back otherwise.
            super.beginTransaction();
            db.execSQL("DELETE FROM `stats_collections`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public StatsDao statsDao() {
        // Built once, on first use, like Room's own generated code.
        if (statsDao == null) {
            synchronized (this) {
                if (statsDao == null) {
                    statsDao = new StatsDaoImpl(this);
                }
            }
        }
        return statsDao;
    }
}
