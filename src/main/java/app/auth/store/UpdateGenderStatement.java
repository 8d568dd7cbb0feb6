/*
 * Holds the gender update SQL: placeholder 1 takes the gender and placeholder 2 takes the uniqueId
 * of the row to change.
 */
package app.auth.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdateGenderStatement extends SharedSQLiteStatement {
  public UpdateGenderStatement(UserInfoStatements __db,
      RoomDatabase __database) {
    super(__database);
  }

  @Override
  public String createQuery() {
    String _query = "UPDATE USER_INFO SET gender = ? WHERE uniqueId = ?";
    return _query;
  }
}
