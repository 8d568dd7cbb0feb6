/*
 * Runs the dao's setLoggedInStatement for one uniqueId inside a transaction and returns Unit.
 */
package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateLoginStatusCallable implements Callable {
  public final UserInfoDao dao;

  public final long uniqueId;

  public UpdateLoginStatusCallable(UserInfoDao dao, long uniqueId) {
    this.dao = dao;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.setLoggedInStatement.acquire();
    int _argIndex = 1;
    // uniqueId is the only bound value, so whatever status gets written comes from the statement's
    // own SQL.
    _stmt.bindLong(_argIndex, uniqueId);
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.setLoggedInStatement.release(_stmt);
    }
  }
}
