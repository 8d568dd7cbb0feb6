/*
 * Writes one UserInfo row through the shared statements' insert adapter inside a single
 * transaction and returns Unit when done.
 */
package app.auth.store;

import kotlin.Unit;

import app.user.db.entity.UserInfo;

import java.util.concurrent.Callable;

public class InsertUserInfoCallable implements Callable {
  public final UserInfoStatements statements;

  public final UserInfo userInfo;

  public InsertUserInfoCallable(UserInfoStatements statements, UserInfo userInfo) {
    this.statements = statements;
    this.userInfo = userInfo;
  }

  @Override
  public Object call() throws Exception {
    statements.database.beginTransaction();
    try {
      statements.userInfoInsertAdapter.insert(userInfo);
      // This line is reached only if the insert did not throw; without it, endTransaction rolls
      // the insert back.
      statements.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      statements.database.endTransaction();
    }
  }
}
