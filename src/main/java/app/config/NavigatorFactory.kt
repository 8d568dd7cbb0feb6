package app.config

import com.cyvofen.platform.service.webcontainer.nav.Navigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NavigatorFactory {
    // definition lambda: receives the scope and its parameters, creates a new Navigator
    val instance: Scope.(DefinitionParameters) -> Navigator = {
        Navigator()
    }
}
