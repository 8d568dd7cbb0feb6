/*
 * Writes grade and role for one uniqueId through the dao's updateGradeRoleStatement inside a
 * transaction, then gives the statement back for reuse.
 */
package app.auth.store;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateGradeRoleCallable implements Callable {
  public final UserInfoDao dao;

  public final int grade;

  public final int role;

  public final long uniqueId;

  public UpdateGradeRoleCallable(UserInfoDao dao, int grade, int role,
      long uniqueId) {
    this.dao = dao;
    this.grade = grade;
    this.role = role;
    this.uniqueId = uniqueId;
  }

  @Override
  public Object call() throws Exception {
    // Binds three values: 1 grade, 2 role, 3 uniqueId. The acquired statement's placeholders
    // must follow exactly that order.
    final SupportSQLiteStatement _stmt = dao.updateGradeRoleStatement.acquire();
    int _argIndex = 1;
    // grade and role are ints, and bindLong widens them to long.
    _stmt.bindLong(_argIndex, grade);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, role);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, uniqueId);
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      // The statement is released after endTransaction in the same finally block, so it goes back
      // even when executeUpdateDelete throws. A uniqueId with no matching row updates nothing.
      dao.updateGradeRoleStatement.release(_stmt);
    }
  }
}
