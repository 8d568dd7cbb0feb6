package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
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
        val service = navigator.serviceLazy.value
        var uri = Uri.parse(param.url)
        val core = e1.c.a.a.b.d.c()
        if (uri == null || d1.a.a.b.l.K0(uri.toString())) {
            throw HandlerException("ARouter::Parameter invalid!")
        } else {
            val pService = e1.c.a.a.b.a.b().e(PathReplaceService::class.java)
            if (null != pService) {
                uri = pService.forUri(uri)
            }
            val postcard = Postcard(uri.path, core.b(uri.path), uri, null)
            val context = fragment
            var requestCode = param.requestCode!!.toInt()
            val allowed = NavPaths.allowedPaths
            if (postcard.path !in allowed) {
                throw HandlerException("ARouter::Parameter invalid!")
            }
            d1.a.a.b.l.M(postcard)
            val intent = Intent(context.context, postcard.destination)
            intent.putExtras(postcard.extras)
            fragment.startActivityForResult(intent, requestCode)
            context.activity?.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_none)
            collector.emit(param.requestCode)
        }
    }
}
