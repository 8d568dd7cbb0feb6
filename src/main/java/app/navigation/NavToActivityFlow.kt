/*
 * Opens the param's URL through the navigator's router with a bottom-in transition, then emits one
 * empty string as the completion signal.
 */
package app.navigation

import androidx.fragment.app.Fragment
import com.cyvofen.magicacademy.platform.service.R
import com.cyvofen.platform.service.webcontainer.contract.NavToParam
import com.cyvofen.platform.service.webcontainer.nav.Navigator
import kotlinx.coroutines.flow.FlowCollector

class NavToActivityFlow(
    private val navigator: Navigator,
    private val param: NavToParam,
    private val fragment: Fragment
) {
    suspend fun collect(collector: FlowCollector<String>) {
        (navigator.routerLazy.value.build(param.url).withTransition(
            R.anim.anim_bottom_in, R.anim.anim_none
        ).navigation(fragment.context))
        // Reached only after navigation returns; if it throws, nothing is emitted and the error
        // ends the flow.
        collector.emit("")
    }
}
