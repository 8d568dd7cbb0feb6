/*
 * Shares one instance of each migration, and both move the schema from version 1 to version 2.
 */
package app.di;

import androidx.room.migration.Migration;

public abstract class AppMigrations {
  public static final Migration userInfoMigration 
      = new UserInfoMigration(/* startVersion = */ 1,  /* endVersion = */ 2);
  public static final Migration citiesMigration
          = new CitiesTableMigration(/* startVersion = */ 1,  /* endVersion = */ 2);
}
