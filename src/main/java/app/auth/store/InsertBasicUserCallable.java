/*
 * Inserts one BasicUserInfo through the dao's insert adapter inside a transaction and returns
 * Unit. Success is marked only after the insert returns, so if the insert throws, the finally
 * block rolls it back.
 */
package app.auth.store;

import kotlin.Unit;

import app.user.db.entity.BasicUserInfo;

import java.util.concurrent.Callable;

public class InsertBasicUserCallable implements Callable {
  public final UserInfoDao dao;

  public final BasicUserInfo basicUserInfo;

  public InsertBasicUserCallable(UserInfoDao dao, BasicUserInfo basicUserInfo) {
    this.dao = dao;
    this.basicUserInfo = basicUserInfo;
  }

  @Override
  public Object call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(basicUserInfo);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
