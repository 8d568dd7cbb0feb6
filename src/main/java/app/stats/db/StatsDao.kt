/*
 * Room DAO over the stats_collections table: rows are inserted, listed by their pending flag,
 * flagged or unflagged by id, and deleted all at once, per user or by id. Every method suspends,
 * so calls come from a coroutine.
 */
package app.stats.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * StatsDaoImpl runs each method through its callable.
 */
@Dao
interface StatsDao {
    @Insert
    suspend fun insert(vararg items: StatsInfo)

    @Query("DELETE FROM stats_collections")
    suspend fun deleteAll()

    @Query("DELETE FROM stats_collections WHERE userId = :userId")
    suspend fun deleteByUser(userId: Long)

    /**
     * Room binds the Boolean as 1 or 0, the same values markPending and clearPending write.
     */
    @Query("SELECT * FROM stats_collections WHERE pending = :pending")
    suspend fun collections(pending: Boolean): List<StatsInfo>

    @Query("UPDATE stats_collections SET pending = 1 WHERE id IN (:ids)")
    suspend fun markPending(vararg ids: Long)

    @Query("UPDATE stats_collections SET pending = 0 WHERE id IN (:ids)")
    suspend fun clearPending(vararg ids: Long)

    @Query("DELETE FROM stats_collections WHERE id IN (:ids)")
    suspend fun deleteByIds(vararg ids: Long)
}
