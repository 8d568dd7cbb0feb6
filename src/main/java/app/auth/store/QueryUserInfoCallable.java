/*
 * Runs a prepared Room query against the user info database and maps its first row to a UserInfo,
 * or returns null when the result has no rows.
 */
package app.auth.store;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.user.db.entity.UserInfo;

import java.util.concurrent.Callable;

public class QueryUserInfoCallable implements Callable {
  public final RoomSQLiteQuery query;

  public final UserInfoStatements statements;

  public QueryUserInfoCallable(UserInfoStatements statements, RoomSQLiteQuery query) {
    this.statements = statements;
    this.query = query;
  }

  @Override
  public Object call() throws Exception {
    final Cursor _cursor = DBUtil.query(statements.database, query, false, null);
    try {
      // Each column index is resolved by name before any row is read, so a result missing one of
      // the four columns throws IllegalArgumentException even when it has no rows.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final UserInfo _result;
      // Any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpUniqueId;
        _tmpUniqueId = _cursor.getLong(_cursorIndexOfUniqueId);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        final String _tmpPositionName;
        _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
        _result = new UserInfo(_tmpUniqueId,_tmpGender,_tmpBirthday,_tmpPositionName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // The query is released only here, when the callable is garbage-collected, so the same
    // callable can run call() more than once.
    query.release();
  }
}
