/*
 * Downloads the position list from PositionApi and syncs it into the local city table through
 * CityDao, run by WorkManager. doWork can publish a loading flag as progress around the network
 * call, then passes a successful, non-empty list to savePositions; an error response or any thrown
 * exception returns Result.failure. savePositions reads the stored cities once. If none are stored
 * it inserts everything; otherwise it deletes rows whose code is absent from the response and
 * inserts entries not already stored, each batch inside a Room transaction.
 */
package com.cyvofen.magicacademy.personal.position

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.auth.store.CityDao
import app.auth.store.DeleteCitiesCallable
import app.auth.store.InsertCitiesCallable
import app.bootstrap.log.Logger
import app.net.call.adapter.SuccessResponse
import app.user.db.entity.CityInfo
import com.cyvofen.magicacademy.personal.api.Position
import kotlinx.coroutines.flow.first
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import personal.position.api.PositionApi

class CityListWorker(
        appContext: Context,
        params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {
    companion object {
        suspend fun savePositions(
                dao: CityDao,
                positions: Collection<Position>
        ) {
            // first() takes a single snapshot of the flow, so both the delete and insert decisions
            // compare against the same read.
            val known = dao.allCities.first()
            if (known.isEmpty()) {
                val data = positions.map { CityInfo(it.positionCode, it.name, it.displayName) }
                CoroutinesRoom.execute(dao.database, true, InsertCitiesCallable(dao, data))
            } else {
                /**
                 * position which is absent in response should be deleted
                 */
                val removable = known.filter { info -> positions.none { it.positionCode == info.positionCode } }
                removable.forEach {
                    // Each stale row is deleted in its own transaction, so a failure partway
                    // leaves the earlier deletions committed.
                    CoroutinesRoom.execute(dao.database, true, DeleteCitiesCallable(dao, arrayOf(it)))
                }

                /**
                 * position which is absent in our database should be saved.
                 */
                positions.map { CityInfo(it.positionCode, it.name, it.displayName) }
                        .filter { !known.contains(it) }
                        .apply {
                            // contains compares whole CityInfo values, so a stored row with the
                            // same code but a changed name or displayName counts as new and goes
                            // to the insert.
                            if (isNotEmpty()) {
                                Logger.info("city_chooser", "updated: ${size}")
                                CoroutinesRoom.execute(dao.database, true, InsertCitiesCallable(dao, this))
                            }
                        }
            }
        }
    }

    private val positionApi: PositionApi by inject()

    private val cityDao: CityDao by inject()

    /**
     * Injected fields resolve from the global Koin instance, which must be started before this
     * worker runs.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override suspend fun doWork() = try {
        // The flag defaults to true when absent, so progress is reported unless the caller sets
        // no_cities_data to false.
        val loading = inputData.getBoolean("no_cities_data", true)
        if (loading) {
            setLoading(true)
        }
        val resp = positionApi.getPositionList(System.currentTimeMillis())
        if (loading) {
            setLoading(false)
        }
        if (resp is SuccessResponse) {
            val value = resp.value
            // A null or empty list still succeeds without touching the table, so stored cities are
            // never cleared by an empty response.
            if (!value.isNullOrEmpty()) {
                savePositions(cityDao, value)
            }
            Result.success()
        } else {
            Logger.errorWithStack("city_chooser", "", resp.error)
            Result.failure()
        }
    } catch (err: Throwable) {
        Logger.errorWithStack("city_chooser", "", err)
        Result.failure()
    }

    private suspend fun setLoading(loading: Boolean) {
        setProgress(
                Data.Builder()
                        .putBoolean("loading", loading)
                        .build()
        )
    }
}
