/*
 * Provides the positionName update SQL: placeholder 1 is the new name, which may be bound as NULL,
 * and placeholder 2 is the row's uniqueId.
 */
package app.auth.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class UpdatePositionNameStatement extends SharedSQLiteStatement {
  public UpdatePositionNameStatement(UserInfoStatements __db,
      RoomDatabase __database) {
    super(__database);
  }

  @Override
  public String createQuery() {
    String _query = "UPDATE USER_INFO SET positionName = ? WHERE uniqueId = ?";
    return _query;
  }
}
