package unnamed

import android.view.View
import app.login.LoginLauncher
import com.cyvofen.magicacademy.login.ui.RequestLoginActivity
import com.cyvofen.platform.api.model.LoginType

/**
 * Click actions of the in-app login page; [id] selects which: 0 close, 1 WeChat, 2 QQ, 3 phone.
 */
class RequestLoginClickAction(private val id: Int, private val target: RequestLoginActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        when (id) {
            0 -> target.finish()
            1 -> {
                target.authListener = target.ThirdPartyAuthListener(LoginType.WECHAT.type)
                LoginLauncher.doLogin("wechat", target, target.authListener)
            }
            2 -> {
                target.authListener = target.ThirdPartyAuthListener(LoginType.QQ.type)
                LoginLauncher.doLogin("qq", target, target.authListener)
            }
            3 -> {
                // The phone page in its in-app login mode (type 4); its result comes back under 105.
                target.appService.build("/user/login/phone").withInt("page_type", 4).navigation(target, 105)
            }
        }
    }
}
