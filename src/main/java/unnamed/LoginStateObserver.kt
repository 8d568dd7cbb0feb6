/*
 * Observes androidx lifecycle values and acts only when the value is true; false does nothing.
 * Kind 0 opens the third-party login route and finishes the activity of the logout listener's
 * owner fragment. Kind 1 restarts the SMS captcha countdown button and, for some page types,
 * enqueues a stats event. Values are cast to Boolean, so a non-Boolean T fails with
 * ClassCastException.
 */
package unnamed

import androidx.lifecycle.Observer
import app.home.mine.ui.MineLogoutClickListener
import app.login.coroutine.SmsCaptchaClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.core.widget.CountDownButton
import com.cyvofen.magicacademy.login.ui.AccountVerificationActivity

class LoginStateObserver<T>(
        val kind: Int,
        val target: Any
) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                if (value as Boolean) {
                    ARouter.getInstance().build("/user/login/third").navigation()
                    (target as MineLogoutClickListener).owner.fragment.activity?.finish()
                }
            }
            1 -> {
                if (value as Boolean) {
                    val act = (target as SmsCaptchaClickListener).activity
                    AccountVerificationActivity.getBinding(act).captchaButton.run {
                        val handler = timer
                        // An existing handler has its pending message 0 removed, so the old tick
                        // does not run alongside the restarted one. Without a handler, a new one
                        // is created with 60.
                        if (handler != null) {
                            handler.removeMessages(0)
                        } else {
                            timer = CountDownButton.CountdownHandler(this, 60)
                        }
                        timer!!.let {
                            // Setting remaining back to total before sending message 0 restarts
                            // the count from its full length on every true value.
                            it.remainingMillis = it.totalMillis
                            it.sendEmptyMessage(0)
                        }
                        // The button is disabled once the countdown has been started.
                        this.isEnabled = false

                        // Only page types 1 and 2 enqueue the stats event; other types skip it.
                        when (act.pageType) {
                            1, 2 ->
                                act.statsService.value.enqueue("magic_login", "login_binding_sms_captcha_request")
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
