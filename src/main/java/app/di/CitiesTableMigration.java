/*
 * Room migration that creates the cities table during an upgrade.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.bootstrap.log.Logger;

/**
 * Creates the {@code cities} table.
 */
public final class CitiesTableMigration extends Migration {

  public CitiesTableMigration(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    Logger.debug("database", "app db " + 1 + " to " + 2);
    // IF NOT EXISTS leaves an existing cities table and its rows untouched. The table is keyed by
    // an integer positionCode, and every text column is NOT NULL and defaults to an empty string.
    database.execSQL("CREATE TABLE IF NOT EXISTS cities (positionCode INTEGER PRIMARY KEY NOT NULL, name TEXT DEFAULT '' NOT NULL, displayName TEXT DEFAULT '' NOT NULL, province TEXT DEFAULT '' NOT NULL, city TEXT DEFAULT '' NOT NULL )");
  }

}
