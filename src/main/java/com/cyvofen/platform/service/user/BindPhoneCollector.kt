/*
 * Each value from BindPhoneFlow's upstream, whatever it is, triggers one Room write of that flow's
 * phone for its user id, then emits true.
 */
package com.cyvofen.platform.service.user

import androidx.room.CoroutinesRoom
import app.user.db.entity.BasicUserInfo
import app.auth.store.UpdatePhoneCallable
import kotlinx.coroutines.flow.FlowCollector

internal class BindPhoneCollector(
    private val collector: FlowCollector<Boolean>,
    private val flow: BindPhoneFlow
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val dao = flow.repository.basicUserDao
        // Runs the update in a transaction before signalling success downstream.
        CoroutinesRoom.execute(dao.database, true, UpdatePhoneCallable(dao, flow.phone, flow.userId))

        // Reached only after the write returns; a write that throws emits nothing and ends
        // collection.
        collector.emit(true)
    }
}
