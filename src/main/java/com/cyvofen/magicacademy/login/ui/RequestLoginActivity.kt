/*
 * Shows a login page with close, WeChat, QQ and phone buttons, and watches the view model's
 * loading, role, result and error LiveData. ThirdPartyAuthListener receives third-party sign-in
 * callbacks and turns the shared loading indicator on and off. On success it chains a stats flush
 * into the third-party login flow, run in the view model's scope. Activity results with code 105
 * commit the login; all other codes go to LoginLauncher. onResume reads the listener's finished
 * flag to clear a loading state that was left showing.
 */
package com.cyvofen.magicacademy.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.viewModelScope

import app.bootstrap.log.Logger
import app.login.LoginCallback
import app.login.LoginLauncher
import app.login.coroutine.ResultOkFinish
import app.login.coroutine.ResultOkStart
import app.login.coroutine.ThirdPartyLoginErrorHandler
import app.login.coroutine.LoginByThirdPartyAction
import app.login.coroutine.ThirdPartyLoginResultHandler
import app.login.coroutine.ThirdPartyLoginStart
import app.util.AppUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.login.R
import com.cyvofen.magicacademy.login.databinding.ActivityRequestLoginBinding
import com.cyvofen.platform.base.PlatformActivity
import com.cyvofen.platform.base.login.ThirdPartyUserInfo

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.RequestLoginClickAction
import unnamed.RequestLoginObserver
import unnamed.RoleIdentityObserver

@Route(path = "/user/login/request")
class RequestLoginActivity : PlatformActivity() {
    /**
     * Inflated lazily, the first time onCreate reads binding.root.
     */
    val binding by lazy {
        ActivityRequestLoginBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * onResume reads this listener's finished flag; while it is null, the delayed check never
     * clears loading.
     */
    var authListener: ThirdPartyAuthListener? = null

    val viewModel by viewModel<RequestLoginVM>()

    val appService: ARouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Each button gets its own index, paired with this activity, in the same form the
        // observers below use.
        AppUtils.onSingleClick(binding.close, action = RequestLoginClickAction(0, this))
        AppUtils.onSingleClick(binding.loginWeChat, action = RequestLoginClickAction(1, this))
        AppUtils.onSingleClick(binding.loginQq, action = RequestLoginClickAction(2, this))
        AppUtils.onSingleClick(binding.loginPhone, action = RequestLoginClickAction(3, this))

        // Observers are bound to this activity's lifecycle, so they get updates only while it is
        // active and are removed when it is destroyed.
        viewModel.loading.observe(this, RequestLoginObserver(0, this))
        viewModel.needRole.observe(this, RoleIdentityObserver(0, this))
        viewModel.result.observe(this, RoleIdentityObserver(1, this))
        viewModel.error.observe(this, RequestLoginObserver(1, this))

        // Sent on every onCreate, so it is sent again when the activity is recreated.
        AppUtils.statsService(this).enqueue("magic_login", EVENT_DISPLAY)
    }

    /**
     * Every path that closes the page plays this exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_none, R.anim.anim_bottom_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A code-105 result that is not RESULT_OK is dropped: nothing is committed or forwarded.
        if (requestCode == 105) {
            if (resultCode == Activity.RESULT_OK) {
                // catch turns a failed commit into loading=false, so the page does not stay busy.
                // The flow is cancelled only when the view model is cleared, not when the activity
                // is recreated.
                viewModel.authService.loginCommit()
                    .onStart { ResultOkStart(viewModel)() }
                    .catch { viewModel.loading.postValue(false) }
                    .onEach { ResultOkFinish(viewModel)() }
                    .launchIn(viewModel.viewModelScope)
            }
        } else {
            // Forwarded so the pending third-party sign-in can finish and reach its LoginCallback.
            LoginLauncher.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        if (AppUtils.isLoading(this)) {
            // Hide the loading state if third-party auth has not reported back in time
            AppUtils.runDelayed(this, 3000) {
                Logger.debug(TAG, "onResume: delay: ${authListener?.finished}")
                // This is true only when a listener exists and has not finished: null gives null
                // and finished=true gives false, and both leave loading as it is.
                if (authListener?.finished == false) {
                    AppUtils.setLoading(this, false)
                }
            }
        }
    }

    /**
     * Inner, so its callbacks can reach the activity and its viewModel. loginType is passed on to
     * LoginByThirdPartyAction.
     */
    inner class ThirdPartyAuthListener(val loginType: Int) : LoginCallback {
        /**
         * onStart resets this to false; onSuccess, onError and onCancel set it to true.
         */
        var finished = false

        override fun onSuccess(thirdPartyUserInfo: ThirdPartyUserInfo) {
            Logger.debug(TAG, "third auth: onComplete: ")
            finished = true
            // Shows loading again if the onResume delay has already hidden it.
            if (!AppUtils.isLoading(this@RequestLoginActivity)) {
                Logger.debug(TAG, "not loading right now")
                AppUtils.setLoading(this@RequestLoginActivity, true)
            }
            val vm = viewModel
            // flatMapConcat runs the login for each flush emission, one after another. catch
            // handles failures from both the flush and the login, and onEach handles each login
            // result.
            AppUtils.statsServiceOf(vm).flushForResult(true)
                .onStart { ThirdPartyLoginStart(vm)() }
                .flatMapConcat { LoginByThirdPartyAction(vm, thirdPartyUserInfo, loginType)() }
                .catch { ThirdPartyLoginErrorHandler(vm)(it) }
                .onEach { ThirdPartyLoginResultHandler(vm)(it) }
                .launchIn(vm.viewModelScope)
        }

        override fun onError(e: Throwable?) {
            Logger.error(TAG, "third auth: onError: ", e)
            finished = true
            AppUtils.setLoading(this@RequestLoginActivity, false)
            // A null or blank error message falls back to the generic failure string.
            val message = e?.message?.takeIf { it.isNotBlank() }
                ?: resources.getString(R.string.login_toast_third_party_failed)
            AppUtils.showToast(this@RequestLoginActivity, message)
        }

        override fun onCancel() {
            Logger.debug(TAG, "third auth: onCancel")
            finished = true
            AppUtils.setLoading(this@RequestLoginActivity, false)
            AppUtils.showToastRes(this@RequestLoginActivity, R.string.login_toast_third_party_canceled)
        }

        override fun onStart() {
            Logger.debug(TAG, "third auth: onStart")
            finished = false
            AppUtils.setLoading(this@RequestLoginActivity, true)
        }
    }

    companion object {
        const val TAG = "RequestLoginTag"
        const val INITIAL_VALUE = 0
        private const val EVENT_DISPLAY = "login_within_app_display"
    }

}
