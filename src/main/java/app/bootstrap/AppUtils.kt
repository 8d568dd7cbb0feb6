package app.bootstrap

import com.cyvofen.platform.api.SCOPE_LOGGED_IN
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

object AppUtils {
    /**
     * The logged-in user's scope (AuthServiceImpl.bindUserScope opens it), or null before login and
     * after logout.
     */
    fun findScope(component: KoinComponent): Scope? = component.getKoin().getScopeOrNull(SCOPE_LOGGED_IN)
}
