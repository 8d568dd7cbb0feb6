/*
 * Deletes the given cities in one transaction through the DAO's delete adapter, so either all the
 * deletions commit or, if one throws, none do.
 */
package app.auth.store;

import app.user.db.entity.CityInfo;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteCitiesCallable implements Callable<Unit> {
    public final CityDao dao;
    public final CityInfo[] cities;

    public DeleteCitiesCallable(CityDao cityInfoDao, CityInfo[] cityInfoArr) {
        this.dao = cityInfoDao;
        this.cities = cityInfoArr;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.deleteAdapter.handleMultiple(this.cities);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran first; otherwise the
            // deletions roll back.
            this.dao.database.endTransaction();
        }
    }
}
