package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateBirthdayCallable implements Callable {
  public final UserInfoDao dao;

  public final String birthday;

  public final long uniqueId;

  public UpdateBirthdayCallable(UserInfoDao dao, String birthday, long uniqueId) {
    this.dao = dao;
    this.birthday = birthday;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    // Argument 1 is birthday, bound as SQL NULL when absent, and argument 2 is uniqueId. The order
    // must match the acquired statement's placeholders.
    final SupportSQLiteStatement _stmt = dao.updatePhoneStatement.acquire();
    int _argIndex = 1;
    if (birthday == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, birthday);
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
      dao.updatePhoneStatement.release(_stmt);
    }
  }
}
