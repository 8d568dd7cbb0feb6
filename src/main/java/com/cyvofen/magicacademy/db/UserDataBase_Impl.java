/*
 * Creates, checks and opens the per-user SQLite schema behind UserDataBase, a single user_info
 * table, and hands out its statements object. Room calls createOpenHelper while building the
 * database. The delegate builds the table on a new file, compares the stored columns with the
 * expected layout, and starts change tracking on each open. clearAllTables empties the table in a
 * transaction and then compacts the file.
 */
package com.cyvofen.magicacademy.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.auth.store.UserInfoStatements;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's generated implementation of UserDataBase (one file per user, logged_user_<uid>, version 2),
 * which Room.databaseBuilder loads by name.
 */
public final class UserDataBase_Impl extends UserDataBase {
    private volatile UserInfoStatements _userInfoStatements;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper uses the delegate's version to choose between creation, migration and a
        // plain open, and the open fails unless the hash below matches the one stored in
        // room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL and uniqueId is the primary key; onValidateSchema
                // expects exactly this layout.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`uniqueId` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `birthday` INTEGER NOT NULL, `positionName` TEXT NOT NULL, PRIMARY KEY(`uniqueId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ac726ea42199db6bf2dd44393e6233f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used when Room rebuilds destructively, followed by createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `user_info`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase marks the database as open, and the tracker needs the live connection,
                // so both are set on every open.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<>(4);
                // Arguments are name, SQL type, NOT NULL, primary-key position (1 only for
                // uniqueId) and default value.
                _columnsUserInfo.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("positionName", new TableInfo.Column("positionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingUserInfo = TableInfo.read(db, "user_info");
                // Any difference, such as an extra column on disk, makes Room fail the open with
                // this expected-versus-found message.
                if (!_infoUserInfo.equals(_existingUserInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_info(app.user.db.entity.UserInfo).\n Expected:\n" + _infoUserInfo + "\n Found:\n" + _existingUserInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5ac726ea42199db6bf2dd44393e6233f", "5ac726ea42199db6bf2dd44393e6233f");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "user_info");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open after the nested one ends.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserInfoStatements userInfoStatements() {
        // Double-checked locking on the volatile field: only the first calls take the lock, and
        // only one UserInfoStatements is built per database.
        if (_userInfoStatements == null) {
            synchronized (this) {
                if (_userInfoStatements == null) {
                    _userInfoStatements = new UserInfoStatements(this);
                }
            }
        }
        return _userInfoStatements;
    }
}
