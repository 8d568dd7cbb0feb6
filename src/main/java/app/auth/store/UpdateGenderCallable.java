/*
 * Sets the gender column of one user info row inside a transaction, borrowing the shared gender
 * statement and returning Unit.
 */
package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateGenderCallable implements Callable {
  public final UserInfoStatements statements;

  public final int gender;

  public final long uniqueId;

  public UpdateGenderCallable(UserInfoStatements statements, int gender, long uniqueId) {
    this.statements = statements;
    this.gender = gender;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    // gender goes to placeholder 1 and uniqueId to 2. An id with no row changes nothing, and
    // the call still returns normally.
    final SupportSQLiteStatement _stmt = statements.updateGenderStatement.acquire();
    int _argIndex = 1;
    // The int gender is widened to long for binding, and both values are bound before the
    // transaction starts.
    _stmt.bindLong(_argIndex, gender);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uniqueId);
    statements.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      statements.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      statements.database.endTransaction();
      // The release comes after endTransaction in the finally block, so the borrowed statement
      // goes back even when the update throws.
      statements.updateGenderStatement.release(_stmt);
    }
  }
}
