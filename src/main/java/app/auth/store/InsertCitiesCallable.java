/*
 * Inserts a list through the dao's insertion adapter inside one transaction, so either the whole
 * list is committed or, on a throw, none of it is.
 */
package app.auth.store;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertCitiesCallable implements Callable<Unit> {
    public final CityDao dao;
    public final List items;

    public InsertCitiesCallable(CityDao cityInfoDao, List list) {
        this.dao = cityInfoDao;
        this.items = list;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // An empty list commits an empty transaction.
            this.dao.insertAdapter.insert((Iterable) this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
