package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateGenderBirthdayCallable implements Callable {
  public final UserInfoDao dao;

  public final int gender;

  public final int birthday;

  public final long uniqueId;

  public UpdateGenderBirthdayCallable(UserInfoDao dao, int gender, int birthday,
      long uniqueId) {
    this.dao = dao;
    this.gender = gender;
    this.birthday = birthday;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    // Binds three values: 1 gender, 2 birthday, 3 uniqueId. The acquired statement's placeholders
    // must follow exactly that order.
    final SupportSQLiteStatement _stmt = dao.updateGradeRoleStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gender);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, birthday);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, uniqueId);
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // The statement is released only after the transaction ends, including when the update
      // throws.
      dao.database.endTransaction();
      dao.updateGradeRoleStatement.release(_stmt);
    }
  }
}
