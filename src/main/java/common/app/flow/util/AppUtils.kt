package common.app.flow.util

import app.common.scope.ext.loggedUserFlow
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent

object AppUtils {
    /**
     * The id of the user logged in to the component's Koin, once (see loggedUserFlow).
     */
    fun componentFlow(component: KoinComponent): Flow<Long> = loggedUserFlow(component)
}
