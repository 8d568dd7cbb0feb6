/*
 * Writes a new avatar URL for one user into the local database by running the update callable
 * inside a Room transaction.
 */
package app.auth.continuation

import androidx.room.CoroutinesRoom
import app.auth.store.UpdateAvatarCallable
import com.cyvofen.platform.service.user.UserRepository

internal class UpdateAvatarWriter(
    private val repository: UserRepository,
    private val userId: Long
) {
    suspend fun write(newUri: String) {
        val dao = repository.basicUserDao
        CoroutinesRoom.execute(dao.database, true, UpdateAvatarCallable(dao, newUri, userId))
    }
}
