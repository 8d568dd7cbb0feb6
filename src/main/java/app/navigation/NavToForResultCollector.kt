/*
 * Starts the URL's target with startActivityForResult on the fragment, so the result returns to
 * that fragment under the param's request code. A registered PathReplaceService may first rewrite
 * the URI. It is then built into a Postcard, checked against NavPaths.allowedPaths and resolved to
 * a destination class. Afterwards the bottom-in transition is applied and the request code is
 * emitted. An empty URL or a disallowed path throws HandlerException, which goes to the flow's
 * collector.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import android.text.TextUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.cyvofen.magicacademy.platform.service.R
import com.cyvofen.platform.service.webcontainer.contract.NavToParam
import com.cyvofen.platform.service.webcontainer.nav.Navigator
import kotlinx.coroutines.flow.FlowCollector

class NavToForResultCollector(
    private val navigator: Navigator,
    private val param: NavToParam,
    private val fragment: Fragment
) {

    suspend fun collect(collector: FlowCollector<Int?>) {
        // initializes the navigator's lazy router instance
        val router = navigator.routerLazy.value
        var uri = Uri.parse(param.url)
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            throw HandlerException("ARouter::Parameter invalid!")
        } else {
            val pathReplaceService = router.navigation(PathReplaceService::class.java)
            if (null != pathReplaceService) {
                uri = pathReplaceService.forUri(uri)
            }
            val postcard: Postcard = router.build(uri)
            // A null request code throws NullPointerException here, before the path check.
            val requestCode = param.requestCode!!
            // Checked before LogisticsCenter.completion, so a disallowed path is never resolved or
            // started.
            if (postcard.path !in NavPaths.allowedPaths) {
                throw HandlerException("ARouter::Parameter invalid!")
            }
            LogisticsCenter.completion(postcard)
            val intent = Intent(fragment.context, postcard.destination)
            intent.putExtras(postcard.extras)
            fragment.startActivityForResult(intent, requestCode)
            fragment.activity?.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_none)
            collector.emit(param.requestCode)
        }
    }
}
