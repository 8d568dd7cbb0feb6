/*
 * Turns a NavToParam into a cold flow, so nothing navigates until it is collected. Request codes
 * from 12000 to 13000 inclusive, such as 12500, take the for-result route wrapped in
 * NavToResultFlow and NavToJsonFlow. Any other code, such as 13001 or null, takes the plain route.
 */
package app.navigation

import androidx.fragment.app.Fragment
import com.cyvofen.platform.service.webcontainer.contract.NavToParam
import com.cyvofen.platform.service.webcontainer.nav.Navigator
import com.cyvofen.platform.service.webcontainer.nav.NavToJsonFlow
import com.cyvofen.platform.service.webcontainer.nav.NavToResultFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class NavToFlow(
    private val value: NavToParam,
    private val navigator: Navigator,
    private val fragment: Fragment
) {
    fun toFlow(): Flow<Any?> {
        if (value.requestCode in 12000..13000) {
            // 需要onActivityResult
            val forResult = flow(NavToForResultCollector(navigator, value, fragment)::collect)
            return NavToJsonFlow(
                NavToResultFlow(forResult, navigator), navigator
            )
        } else {
            val navFlow = flow(NavToActivityFlow(navigator, value, fragment)::collect)
            val finishHandler = NavToFinishHandler(value, fragment)
            // onCompletion passes null on normal completion and the exception on failure or
            // cancellation, so the replace-finish runs only after a successful navigation.
            return navFlow.onCompletion { finishHandler.handle(it) }
        }
    }
}
