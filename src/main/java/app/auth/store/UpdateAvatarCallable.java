/*
 * Sets one user's avatar by running the dao's acquired update statement once inside a transaction,
 * then returns Unit.
 */
package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateAvatarCallable implements Callable {
  public final UserInfoDao dao;

  public final String avatar;

  public final long uniqueId;

  public UpdateAvatarCallable(UserInfoDao dao, String avatar, long uniqueId) {
    this.dao = dao;
    this.avatar = avatar;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    // Binds avatar, or SQL NULL, as argument 1 and uniqueId as 2, then runs the acquired statement
    // inside one transaction.
    final SupportSQLiteStatement _stmt = dao.updateAvatarStatement.acquire();
    int _argIndex = 1;
    if (avatar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatar);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uniqueId);
    // Binding happens before the transaction begins. If the update throws,
    // setTransactionSuccessful is skipped, endTransaction rolls back, and the statement is still
    // released.
    dao.database.beginTransaction();
    try {
      // The count of changed rows is discarded, so an unmatched uniqueId still ends normally with
      // Unit.
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      dao.updateAvatarStatement.release(_stmt);
    }
  }
}
