/*
 * Room migration that rebuilds the user_info table.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Drops and recreates the {@code user_info} table.
 */
public final class UserInfoMigration extends Migration {

  public UserInfoMigration(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // Any rows already in user_info are discarded, and the table comes back empty with the new
    // columns.
    database.execSQL("DROP TABLE IF EXISTS user_info");
    // The table was just dropped, so no IF NOT EXISTS is needed here.
    database.execSQL("CREATE TABLE user_info (uniqueId INTEGER primary key not null, gender INTEGER DEFAULT 0 NOT NULL, birthday INTEGER DEFAULT 0 NOT NULL, positionName TEXT DEFAULT ' ' NOT NULL)");
  }

}
