/*
 * Binds phone and uniqueId into the dao's shared update statement and runs it inside a transaction
 * on dao.database, returning Unit. The statement is borrowed from dao.updatePhoneStatement for the
 * length of one call.
 */
package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdatePhoneCallable implements Callable {
  public final UserInfoDao dao;

  public final String phone;

  public final long uniqueId;

  public UpdatePhoneCallable(UserInfoDao dao, String phone, long uniqueId) {
    this.dao = dao;
    this.phone = phone;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    // Argument 1 is phone, bound as SQL NULL when absent, and argument 2 is uniqueId. The order
    // must match the acquired statement's placeholders.
    final SupportSQLiteStatement _stmt = dao.updatePhoneStatement.acquire();
    int _argIndex = 1;
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uniqueId);
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // endTransaction without a prior setTransactionSuccessful, as after a thrown update, rolls
      // the change back; only then is the statement released, on both paths.
      dao.database.endTransaction();
      dao.updatePhoneStatement.release(_stmt);
    }
  }
}
