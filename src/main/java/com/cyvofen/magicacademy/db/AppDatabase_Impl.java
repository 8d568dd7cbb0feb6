/*
 * Creates, checks and opens the SQLite schema behind AppDatabase, with two tables for basic user
 * info and cities, and hands out one DAO of each kind. Room calls createOpenHelper while building
 * the database. The delegate inside it builds the tables on a new file, compares the stored
 * columns with the expected layout, and starts change tracking on each open. clearAllTables
 * empties both tables in one transaction and then compacts the file. Each DAO getter builds its
 * DAO lazily, at most once per database.
 */
package com.cyvofen.magicacademy.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.auth.store.CityDao;
import app.auth.store.UserInfoDao;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's generated implementation of AppDatabase (file bcz_class_common, version 2), which
 * Room.databaseBuilder loads by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile UserInfoDao _userInfoDao;
    private volatile CityDao _cityDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares the delegate's version with the one stored in the file to choose
        // between creation, migration and a plain open. The hash given below must equal the one in
        // room_master_table, or the open fails.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Types and NOT NULL flags here must agree with onValidateSchema; for instance,
                // name is nullable in basic_user_info but NOT NULL in cities.
                db.execSQL("CREATE TABLE IF NOT EXISTS `basic_user_info` (`uniqueId` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `accessToken` TEXT, `phone` TEXT, `logTime` INTEGER NOT NULL, `loginStatus` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `role` INTEGER, `grade` INTEGER, PRIMARY KEY(`uniqueId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`positionCode` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `province` TEXT NOT NULL, `city` TEXT NOT NULL, PRIMARY KEY(`positionCode`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b7f1f48d820e8998165644414951d3b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this on a destructive rebuild and then runs createAllTables. Only the
                // entity tables are dropped, since the master row is replaced anyway.
                db.execSQL("DROP TABLE IF EXISTS `basic_user_info`");
                db.execSQL("DROP TABLE IF EXISTS `cities`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase marks the database as open, and the tracker needs the live connection
                // to record which tables change, so both are set on every open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsBasicUserInfo = new HashMap<>(11);
                // Column arguments are name, SQL type, NOT NULL, primary-key position (1 for
                // uniqueId, 0 elsewhere) and default value; the map's capacity matches the 11
                // columns.
                _columnsBasicUserInfo.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicUserInfo.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicUserInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicUserInfo.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicUserInfo.put("logTime", new TableInfo.Column("logTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicUserInfo.put("loginStatus", new TableInfo.Column("loginStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicUserInfo.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicUserInfo.put("role", new TableInfo.Column("role", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicUserInfo.put("grade", new TableInfo.Column("grade", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoBasicUserInfo = new TableInfo("basic_user_info", _columnsBasicUserInfo, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingBasicUserInfo = TableInfo.read(db, "basic_user_info");
                // The first table that differs ends the check, and Room fails the open with this
                // message listing the expected and found layouts.
                if (!_infoBasicUserInfo.equals(_existingBasicUserInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "basic_user_info(app.user.db.entity.BasicUserInfo).\n Expected:\n" + _infoBasicUserInfo + "\n Found:\n" + _existingBasicUserInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<>(5);
                _columnsCities.put("positionCode", new TableInfo.Column("positionCode", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCities.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoCities = new TableInfo("cities", _columnsCities, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingCities = TableInfo.read(db, "cities");
                if (!_infoCities.equals(_existingCities)) {
                    return new RoomOpenHelper.ValidationResult(false, "cities(app.user.db.entity.CityInfo).\n Expected:\n" + _infoCities + "\n Found:\n" + _existingCities);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0b7f1f48d820e8998165644414951d3b", "0b7f1f48d820e8998165644414951d3b");
        // config.name chooses the file, and the configured helper factory builds the actual SQLite
        // helper around the callback above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These must be the tables createAllTables makes, so that observers of either table are
        // notified when it changes.
        return new InvalidationTracker(this, "basic_user_info", "cities");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database was built to allow main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `basic_user_info`");
            _db.execSQL("DELETE FROM `cities`");
            super.setTransactionSuccessful();
        } finally {
            // If either delete throws, setTransactionSuccessful is skipped and ending the
            // transaction rolls both deletes back.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
            // endTransaction only closed the nested level, so compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserInfoDao userInfoDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from each building a DAO.
        if (_userInfoDao == null) {
            synchronized (this) {
                if (_userInfoDao == null) {
                    _userInfoDao = new UserInfoDao(this);
                }
            }
        }
        return _userInfoDao;
    }

    @Override
    public CityDao cityDao() {
        if (_cityDao == null) {
            synchronized (this) {
                if (_cityDao == null) {
                    _cityDao = new CityDao(this);
                }
            }
        }
        return _cityDao;
    }
}
