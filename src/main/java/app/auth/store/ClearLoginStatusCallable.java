/*
 * Runs the dao's acquired clear-login-status statement once inside a transaction and returns Unit.
 */
package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class ClearLoginStatusCallable implements Callable {
  public final UserInfoDao dao;

  public ClearLoginStatusCallable(UserInfoDao dao) {
    this.dao = dao;
  }

  @Override
  public Object call() throws Exception {
    // Nothing is bound, so from here the update cannot be limited to one uniqueId.
    final SupportSQLiteStatement _stmt = dao.clearLoginStatusStatement.acquire();
    // If the update throws, setTransactionSuccessful is skipped, endTransaction rolls the change
    // back, and the statement is still released.
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.clearLoginStatusStatement.release(_stmt);
    }
  }
}
