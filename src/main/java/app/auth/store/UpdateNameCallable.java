package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateNameCallable implements Callable {
  public final UserInfoDao dao;

  public final String name;

  public final long uniqueId;

  public UpdateNameCallable(UserInfoDao dao, String name, long uniqueId) {
    this.dao = dao;
    this.name = name;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    // Argument 1 is name, or SQL NULL when null, and argument 2 is uniqueId. The statement
    // returns to its pool in finally, even on failure.
    final SupportSQLiteStatement _stmt = dao.updateNameStatement.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uniqueId);
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.updateNameStatement.release(_stmt);
    }
  }
}
