/*
 * Hands one UpdateUserInfo to the dao's updatePartialAdapter inside a transaction and returns
 * Unit. The transaction is marked successful only after handle returns, so an exception leaves it
 * rolled back.
 */
package app.auth.store;

import kotlin.Unit;

import com.cyvofen.platform.service.user.db.UpdateUserInfo;

import java.util.concurrent.Callable;

public class UpdateUserInfoCallable implements Callable {
  public final UserInfoDao dao;

  public final UpdateUserInfo info;

  public UpdateUserInfoCallable(UserInfoDao dao, UpdateUserInfo info) {
    this.dao = dao;
    this.info = info;
  }

  @Override
  public Object call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.updatePartialAdapter.handle(info);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
