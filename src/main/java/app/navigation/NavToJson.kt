/*
 * Parses a JSON string into a NavToParam with the navigator's Gson. Parsing is repeated on each
 * collection, and malformed JSON throws to the collector.
 */
package app.navigation

import com.cyvofen.platform.service.webcontainer.contract.NavToParam
import com.cyvofen.platform.service.webcontainer.nav.Navigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NavToJson(
    private val navigator: Navigator,
    private val json: String
) {
    val flow: Flow<NavToParam>
        get() = flow {
            emit(navigator.gsonLazy.value.fromJson(json, NavToParam::class.java))
        }
}
