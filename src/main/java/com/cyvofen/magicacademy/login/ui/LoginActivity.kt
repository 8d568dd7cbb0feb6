/*
 * Shows the login screen and sends the user to the home route after a phone, QQ, WeChat or free
 * login. All four login buttons are wired through bindProtocolClick, so a click runs only when the
 * protocol checkbox is selected and inProgress is false. Phone login reports back through
 * onActivityResult, which then starts the commit flow. QQ and WeChat go through LoginLauncher with
 * a ThirdPartyAuthListener that records whether the attempt has reported back. The view model's
 * loading value drives the wait screen, which the auth callbacks and a delayed check in onResume
 * also switch.
 */
package com.cyvofen.magicacademy.login.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.login.R
import com.cyvofen.platform.api.IDomainService
import com.cyvofen.platform.api.LoginResult
import com.cyvofen.platform.api.model.LoginType
import com.cyvofen.platform.api.model.ThirdPartyLoginParam
import com.cyvofen.platform.api.stats.StatsService
import com.cyvofen.platform.base.PlatformActivity
import com.cyvofen.platform.base.login.ThirdPartyUserInfo
import app.account.binding.ActivityLoginBinding
import app.login.coroutine.LoginAnimatorListener
import app.login.coroutine.WebLinkSpan
import app.core.common.base.log.logd
import app.core.common.base.log.logde
import app.login.LoginCallback
import app.login.LoginLauncher
import lib.android.kit.ext.dp
import lib.android.kit.ext.runDelayed
import lib.common.ext.view.setSafeOnClickListener
import lib.android.kit.ext.setWaitScreen
import lib.android.kit.ext.toast
import lib.android.kit.ext.waitScreenOn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LoginResultObserver

/**
 * ARouter opens this screen by this path, and ARouter.inject in onCreate fills any routed fields.
 */
@Route(path = "/user/login/third")
class LoginActivity : PlatformActivity() {

    companion object {
        val TAG = LoginActivity::class.simpleName
    }

    private val viewModel: LoginViewModel by viewModel()
    private val domainService: IDomainService by inject()
    private val statsService: StatsService by inject()

    /**
     * This is null until the first QQ or WeChat click, and it is replaced on each such click.
     * onResume reads its completed flag.
     */
    private var thirdPartyListener: LoginActivity.ThirdPartyAuthListener? = null
    private lateinit var binding: ActivityLoginBinding

    /**
     * While true, bindProtocolClick drops every login click silently, with no toast or shake.
     */
    @JvmField var inProgress = false

    /**
     * Loading turns on when collection starts and off on an error or on each emitted value. Each
     * value that reaches the observer opens the home route and finishes this activity. An error is
     * swallowed by catch, so the screen stays open.
     */
    fun observeLoginCommit() {
        val model = viewModel
        model.authService.loginCommit()
            .onStart { model.loading.value = true }
            .catch { model.loading.value = false }
            .onEach { model.loading.value = false }
            .asLiveData(model.viewModelScope.coroutineContext)
            .observe(this) {
                ARouter.getInstance().build("/main/home").navigation()
                finish()
            }
    }

    private fun bindProtocolClick(target: View, onClick: (View) -> Unit) {
        target.setSafeOnClickListener {
            // There are three cases. If inProgress is set, the click is ignored. If the checkbox
            // is selected, the click passes. Otherwise a tip is shown, the protocol row is shaken,
            // and the click is dropped.
            val protocolChecked = if (inProgress) {
                false
            } else {
                if (binding.protocolIcon.isSelected) {
                    true
                } else {
                    toast(getString(R.string.login_protocol_toast_check_tip))
                    // The row moves from 0 to minus dp(8f) and back to 0 over 800 ms, with a
                    // bounce at the end.
                    val destX = dp(8f)
                    ObjectAnimator.ofFloat(
                        binding.noproguardProtocolContainer,
                        "translationX",
                        0f,
                        -destX.toFloat(),
                        0f
                    ).apply {
                        addListener(LoginAnimatorListener(this@LoginActivity))
                        duration = 800
                        interpolator = BounceInterpolator()
                    }.start()
                    false
                }
            }

            if (protocolChecked) {
                onClick(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The phone login is started with request code 2 in onCreate. A code of 1 or 2 starts the
        // commit flow only on RESULT_OK; any other result for these codes is simply ignored. All
        // other codes go to LoginLauncher, so the third-party login results reach it.
        if (requestCode in arrayOf(1, 2)) {
            if (resultCode == Activity.RESULT_OK) {
                observeLoginCommit()
            }
            return
        }

        LoginLauncher.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        statsService.flush()
        // Injection runs before the layout is inflated and any listener is set.
        ARouter.getInstance().inject(this)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The checkbox state is the view's selected flag, which bindProtocolClick checks on every
        // login click.
        binding.protocolIcon.setSafeOnClickListener {
            it.isSelected = !it.isSelected
        }

        //隐私协议
        val protocolText = binding.protocol
        // Each key is a label text to find inside the protocol description, and its value is the
        // URL that the label's link opens.
        val linkMap = mapOf(
            "隐私政策" to domainService.getUrl(IDomainService.URL.PROTOCOL_PRIVATE),
            "用户协议" to domainService.getUrl(IDomainService.URL.PROTOCOL_USER),
            "儿童隐私政策" to domainService.getUrl(IDomainService.URL.PROTOCOL_CHILD)
        )
        val span = SpannableString(getString(R.string.login_protocol_desc))
        linkMap.forEach {
            // Only the first occurrence of each label gets a link, and a label missing from the
            // description is skipped.
            if (span.indexOf(it.key) >= 0) {
                span.setSpan(WebLinkSpan(it), span.indexOf(it.key), span.indexOf(it.key) + it.key.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        // Without LinkMovementMethod, taps on the spans would not reach them.
        protocolText.movementMethod = LinkMovementMethod.getInstance()
        protocolText.setLinkTextColor(protocolText.resources.getColor(android.R.color.white))
        protocolText.text = span

        // bind event for click
        bindProtocolClick(binding.noproguardLoginPhone) {
            // click for PHONE auth, the result comes back through onActivityResult
            ARouter.getInstance().build("/user/login/phone").navigation(this, 2)
        }

        bindProtocolClick(binding.noproguardLoginQq) {
            // click for QQ auth
            thirdPartyListener = ThirdPartyAuthListener(LoginType.QQ.type)
            // The string selects the provider inside LoginLauncher, and the fresh listener
            // receives that attempt's callbacks.
            LoginLauncher.doLogin("qq", this, thirdPartyListener)
        }

        bindProtocolClick(binding.loginWeChat) {
            // click for WX auth
            thirdPartyListener = ThirdPartyAuthListener(LoginType.WECHAT.type)
            LoginLauncher.doLogin("wechat", this, thirdPartyListener)
        }

        bindProtocolClick(binding.loginFree) {
            // click for FREE auth
            val model = viewModel
            // The free login follows the same loading and navigation steps as observeLoginCommit.
            model.authService.loginFree()
                .onStart { model.loading.value = true }
                .catch { model.loading.value = false }
                .onEach { model.loading.value = false }
                .asLiveData(model.viewModelScope.coroutineContext)
                .observe(this@LoginActivity) {
                    ARouter.getInstance().build("/main/home").navigation()
                    finish()
                }

            // The stats event is queued on the click itself, before the login result is known.
            statsService.enqueue("magic_login", "login_preview_click")
        }

        // Every change of loading shows or hides the wait screen.
        viewModel.loading.observe(this) {
            setWaitScreen(it)
        }

        statsService.enqueue("magic_login", "login_display")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the whole task to the background instead of closing the login screen. The
        // default handling runs only if moveTaskToBack returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (moveTaskToBack(true)) {
                return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()

        if (!waitScreenOn()) {
            return
        }

        // hide the wait screen if the third-party auth has not reported back after the delay
        // Returning from a third-party app can leave the wait screen showing. After 3000 ms it is
        // hidden only if an auth attempt exists and has not reported back yet. With no listener
        // set, the screen is left as it is.
        runDelayed(3000L) {
            logd(TAG, "onResume: delay: ${thirdPartyListener?.completed}")
            val listener = thirdPartyListener
            if (listener != null && !listener.completed) {
                setWaitScreen(false)
            }
        }
    }

    /**
     * The listener is inner, so it uses the activity's wait screen, toasts and view model
     * directly. Its completed flag tells onResume whether this attempt has reported back.
     */
    inner class ThirdPartyAuthListener internal constructor(private val loginType: Int) : LoginCallback {
        internal var completed: Boolean = false
        @JvmField val activity = this@LoginActivity

        override fun onSuccess(userInfo: ThirdPartyUserInfo) {
            logd(TAG, "third auth: onComplete: ")
            // Marking the attempt complete first keeps onResume's delayed check from hiding the
            // wait screen during the server login that follows.
            completed = true

            if (!waitScreenOn()) {
                logd(TAG, "not loading right now")
                setWaitScreen(true)
            }

            val model = viewModel
            model.authService.loginByThirdParty(
                ThirdPartyLoginParam(
                    userInfo.provider,
                    userInfo.nickName,
                    userInfo.imageUrl,
                    userInfo.gender,
                    userInfo.unionid ?: userInfo.openid,
                    userInfo.openid
                ),
                loginType
            ).catch { model.loading.value = false }
                .asLiveData(model.viewModelScope.coroutineContext)
                .observe(this@LoginActivity, LoginResultObserver<LoginResult>(0, this))
        }

        override fun onCancel() {
            logd(TAG, "third auth: onCancel")
            completed = true
            setWaitScreen(false)
            toast(R.string.login_toast_third_party_canceled)
        }

        override fun onStart() {
            logd(TAG, "third auth: onStart")
            // The attempt counts as pending until onSuccess, onCancel or onError runs.
            completed = false
            setWaitScreen(true)
        }

        override fun onError(e: Throwable?) {
            logde(TAG, "third auth: onError: ", e)
            completed = true
            setWaitScreen(false)
            // A null or blank error message falls back to the generic failure text.
            toast(e?.message?.takeIf { it.isNotBlank() } ?: resources.getString(R.string.login_toast_third_party_failed))
        }
    }
}
