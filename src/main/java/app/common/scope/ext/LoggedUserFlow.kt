package app.common.scope.ext

import app.auth.continuation.CheckUidFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent

/**
 * The logged-in user's id, once; fails with "loginFirst" when nobody is logged in.
 */
fun loggedUserFlow(component: KoinComponent): Flow<Long> = flow { CheckUidFlow(component).run(this) }
