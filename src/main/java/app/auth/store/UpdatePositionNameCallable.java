/*
 * Sets or clears positionName for one user info row inside a transaction, borrowing the shared
 * position name statement and returning Unit.
 */
package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdatePositionNameCallable implements Callable {
  public final UserInfoStatements statements;

  public final String positionName;

  public final long uniqueId;

  public UpdatePositionNameCallable(UserInfoStatements statements, String positionName, long uniqueId) {
    this.statements = statements;
    this.positionName = positionName;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    // positionName is bound as a string, or as SQL NULL when null, with uniqueId as argument 2. A
    // uniqueId with no row updates nothing, silently.
    final SupportSQLiteStatement _stmt = statements.updatePositionNameStatement.acquire();
    int _argIndex = 1;
    if (positionName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, positionName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uniqueId);
    // Binding happens outside the transaction, which wraps only the update. The finally block ends
    // the transaction before releasing the statement, so the statement goes back for reuse even
    // when the update throws.
    statements.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      statements.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      statements.database.endTransaction();
      statements.updatePositionNameStatement.release(_stmt);
    }
  }
}
