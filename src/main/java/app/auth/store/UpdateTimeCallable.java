package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateTimeCallable implements Callable {
  public final UserInfoStatements statements;

  public final long time;

  public final long uniqueId;

  public UpdateTimeCallable(UserInfoStatements statements, long time, long uniqueId) {
    this.statements = statements;
    this.time = time;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    // time is argument 1 and uniqueId argument 2, both bound as longs. The statement is released
    // after the transaction ends, even when the update throws.
    final SupportSQLiteStatement _stmt = statements.updateBirthdayStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uniqueId);
    statements.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      statements.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      statements.database.endTransaction();
      statements.updateBirthdayStatement.release(_stmt);
    }
  }
}
