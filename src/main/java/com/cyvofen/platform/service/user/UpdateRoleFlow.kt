/*
 * For every upstream value, whatever it holds, writes the same role id and level for one user
 * through the repository's DAO, then emits true.
 */
package com.cyvofen.platform.service.user

import app.auth.store.updateGradeRole
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateRoleFlow(
    private val upstream: Flow<Any?>,
    private val repository: UserRepository,
    private val userId: Long,
    private val roleId: Int,
    private val roleLevel: Int
): Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
       upstream.collect {
           repository.basicUserDao.updateGradeRole(
               userId = userId,
               roleId = roleId,
               roleLevel = roleLevel,
           )
           // True is emitted only after the update call returns; if the update throws, the flow
           // ends with that error instead.
           collector.emit(true)
       }
    }
}
