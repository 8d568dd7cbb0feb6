package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateBirthdayCallable implements Callable {
  public final UserInfoStatements statements;

  public final long birthday;

  public final long uniqueId;

  public UpdateBirthdayCallable(UserInfoStatements statements, long birthday, long uniqueId) {
    this.statements = statements;
    this.birthday = birthday;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    // birthday is argument 1 and uniqueId argument 2, both bound as longs. The statement is released
    // after the transaction ends, even when the update throws.
    final SupportSQLiteStatement _stmt = statements.updateBirthdayStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, birthday);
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
