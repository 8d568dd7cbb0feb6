/*
 * Supplies the birthday update SQL, whose two placeholders take the birthday and then the
 * uniqueId. SharedSQLiteStatement reuses the compiled statement through acquire and release.
 */
package app.auth.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdateBirthdayStatement extends SharedSQLiteStatement {
  public UpdateBirthdayStatement(UserInfoStatements __db,
      RoomDatabase __database) {
    super(__database);
  }

  @Override
  public String createQuery() {
    String _query = "UPDATE USER_INFO SET birthday = ? WHERE uniqueId = ?";
    return _query;
  }
}
