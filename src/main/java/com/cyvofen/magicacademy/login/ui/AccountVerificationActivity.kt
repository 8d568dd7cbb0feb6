/*
 * Runs the phone-and-SMS-code screen that either logs a user in or binds a phone to an account,
 * depending on the page type it is opened with. Text edits recompute a pair of enable flags, which
 * are pushed into the view model. Its loginState is observed to enable the send-code and submit
 * buttons. Submitting validates the phone, then builds a coroutine flow chosen by the view model's
 * source and launches it in the view model's scope. The flow reports through the loading, error
 * and success LiveData, which this activity observes. A success either finishes the flow or opens
 * role selection, whose result is relayed back to the caller.
 */
package com.cyvofen.magicacademy.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.core.widget.CountDownButton
import com.cyvofen.magicacademy.login.R
import com.cyvofen.platform.api.LoginResult
import com.cyvofen.platform.api.stats.StatsService
import com.cyvofen.platform.base.PlatformActivity
import com.google.android.material.textfield.TextInputEditText
import common.android.ui.ext.addTextChanged
import common.android.ui.ext.setLoading
import common.android.ui.ext.setOnClick
import common.android.ui.ext.showToast
import common.android.ui.ext.visible
import shared.base.core.util.KeyboardUtils
import shared.base.core.util.PhoneUtils
import shared.base.module.common.databinding.ActionBarBinding
import app.account.binding.ActivityAccountVerificationBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.VerificationObserver

@Route(path = "/user/login/phone")
class AccountVerificationActivity : PlatformActivity() {

    @JvmField val routerService = inject<ARouter>()
    private val statsService : StatsService by inject()

    /**
     * Values 1 and 2 mark binding pages, which swap the title and hint texts, hide the back icon
     * and ignore the back key; the default 3 gives the plain login page.
     */
    @JvmField @Autowired(name = "page_type")
    var pageType: Int = 3

    @JvmField @Autowired(name = "need_role")
    var needRole: Boolean = false

    /**
     * Koin creates this lazily, so pageType and needRole are read when the view model is first
     * accessed in onCreate, not when the activity is constructed.
     */
    private val viewModel: AccountVM by viewModel(parameters = { parametersOf(pageType, needRole) })

    private lateinit var binding: ActivityAccountVerificationBinding

    private var focusedView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the layout by hand; a missing required view fails with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_account_verification, null, false)
        // Each lookup first stores its ID here, so if a view is missing, the exception names the
        // resource that was not found.
        var id = R.id.action_bar
        val inflated = run {
            val actionBarView = view.findViewById<View>(id) ?: return@run null
            val actionBar = ActionBarBinding.bind(actionBarView)
            id = R.id.captcha_clear
            val codeClearIcon = view.findViewById<ImageView>(id) ?: return@run null
            // The root is a ConstraintLayout. It fills both the root slot and the layout slot of
            // ActivityAccountVerificationBinding.
            val layout = view as ConstraintLayout
            id = R.id.desc
            val hint = view.findViewById<TextView>(id) ?: return@run null
            id = R.id.login
            val submitButton = view.findViewById<Button>(id) ?: return@run null
            id = R.id.phone
            val phoneInput = view.findViewById<TextInputEditText>(id) ?: return@run null
            id = R.id.phone_clear
            val clearIcon = view.findViewById<ImageView>(id) ?: return@run null
            id = R.id.phone_title
            val errorText = view.findViewById<TextView>(id) ?: return@run null
            id = R.id.sms_captcha
            val codeInput = view.findViewById<TextInputEditText>(id) ?: return@run null
            id = R.id.sms_captcha_request
            val sendCodeButton = view.findViewById<CountDownButton>(id) ?: return@run null
            ActivityAccountVerificationBinding(
                layout, actionBar, codeClearIcon, layout, hint, submitButton,
                phoneInput, clearIcon, errorText, codeInput, sendCodeButton
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        setContentView(inflated.root)
        binding = inflated

        // The pair's first flag enables the send-code button and its second the submit button. The
        // send-code button is left alone while a countdown runs, so the pair cannot re-enable it
        // early.
        viewModel.loginState.observe(this) { state ->
            state?.let {
                if (binding.sendCodeButton.isEnabled != it.first && !countDownListener.counting) {
                    binding.sendCodeButton.isEnabled = it.first
                }
                if (binding.submitButton.isEnabled != it.second) {
                    binding.submitButton.isEnabled = it.second
                }
            }
        }

        // Each observer passes a lambda returning this activity's lifecycle as the owner, so
        // updates stop when the activity is destroyed.
        viewModel.loading.observe({ lifecycle }) {
            setLoading(it)
        }

        viewModel.error.observe({ lifecycle }) {
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        }

        viewModel.success.observe({ lifecycle }) {
            focusedView?.let { KeyboardUtils.hide(it) }
            // A user without a role chooses one first (type 1: identity page, request 105, whose
            // result is passed back); otherwise the login is done (type 0: RESULT_OK).
            VerificationObserver<Boolean>(if (it.needRole) 1 else 0, this).onChanged(it.needRole)
        }

        binding.titleBar.backIcon.setOnClick {
            clearFocusAndHideKeyboard()
            finish()
        }

        // Both inputs recompute the button state on every edit, and each shows its clear icon only
        // while its text is not blank.
        binding.phoneInput.addTextChanged { editable ->
            updateButtonState(this)
            binding.clearIcon.visible(editable.isNotBlank())
        }
        binding.phoneInput.onFocusChangeListener = onClearIconFocusListener
        binding.codeInput.addTextChanged {
            updateButtonState(this)
            binding.codeClearIcon.visible(it.isNotBlank())
        }
        binding.codeInput.setOnEditorActionListener(onDoneListener)
        binding.codeInput.onFocusChangeListener = onClearIconFocusListener

        binding.clearIcon.setOnClick {
            binding.phoneInput.text?.clear()
        }
        // The countdown listener is attached here so the button stays disabled while the resend
        // timer is running.
        binding.sendCodeButton.run {
            defaultText = getString(R.string.verify_request_captcha)
            countdownFormat = getString(R.string.verify_re_request_sms_captcha)
            listener = countDownListener
            setOnClick {
                // An invalid phone shows a format toast and no code is requested.
                if (isPhoneValid(this@AccountVerificationActivity)) {
                    viewModel.requestSmsCaptcha(binding.phoneInput.text.toString())
                }
            }
        }

        binding.codeClearIcon.setOnClick {
            binding.codeInput.text?.clear()
        }
        binding.submitButton.setOnClick {
            if (isPhoneValid(this)) {
                clearFocusAndHideKeyboard()
                performLogin(this)
            }
        }

        if (pageType == 1 || pageType == 2) {
            binding.errorText.setText(R.string.verify_title_binding)
            binding.hint.setText(R.string.verify_unregistered_binding_tip)
            binding.titleBar.backIcon.visibility = View.INVISIBLE
            statsService.enqueue("magic_login", "login_binding_page")
        }

        // Focus and the keyboard are requested 250 ms after creation rather than immediately.
        // focusedView is also recorded so that later hides target this input.
        binding.phoneInput.postDelayed({
            binding.phoneInput.requestFocus()
            KeyboardUtils.show(binding.phoneInput)
            focusedView = binding.phoneInput
        }, 250)
    }

    companion object {

        /**
         * The phone text must fully match PhoneUtils.PATTERN; on a mismatch it shows a toast and
         * returns false, so callers only need the boolean.
         */
        fun isPhoneValid(activity: AccountVerificationActivity): Boolean {
            val content = activity.binding.phoneInput.text.toString()
            if (!PhoneUtils.PATTERN.matcher(content).matches()) {
                activity.showToast(R.string.verify_toast_phone_format_error)
                return false
            }
            return true
        }

        /**
         * Example: phone "138" and an empty code give true to false, which lets a code be
         * requested but keeps submit disabled. Any non-empty phone counts here, because format is
         * only checked on click.
         */
        fun updateButtonState(activity: AccountVerificationActivity) {
            val phone = activity.binding.phoneInput.text.toString()
            val code = activity.binding.codeInput.text.toString()
            val phoneInputState = phone.length > 0
            val loginButtonState = phone.length > 0 && code.length > 0
            activity.viewModel.inputState.value = phoneInputState to loginButtonState
        }

        @Suppress("IMPLICIT_CAST_TO_ANY")
        fun performLogin(activity: AccountVerificationActivity) {
            activity.clearFocusAndHideKeyboard()
            val viewModel = activity.viewModel
            val phone = activity.binding.phoneInput.text.toString()
            val code = activity.binding.codeInput.text.toString()
            // 1 and 2 bind the phone, 3 logs in, 4 flushes stats before logging in.
            val loginFlow = when (viewModel.source) {
                1, 2 ->
                    viewModel.authService.bindPhone(
                        phone,
                        code
                    ).map {
                        // Binding yields no login payload of its own, so a LoginResult is built
                        // from false and the view model's autoLogin flag.
                        LoginResult(false, viewModel.autoLogin)
                    }
                3 ->
                    viewModel.authService.loginByPhone(
                        phone,
                        code
                    )
                4 ->
                    viewModel.statsServiceLazy.value.flushForResult(true).flatMapLatest {
                        viewModel.authService.loginByPhone(phone, code)
                    }
                else -> flow<Nothing> { throw UnsupportedOperationException("Unsupported source ${viewModel.source}") }
            }

            // onStart turns loading on before the first request, and the catch and onEach steps
            // both turn it off before posting the error or the result.
            loginFlow.onStart {
                viewModel.loading.postValue(true)
            }.catch { error ->
                viewModel.loading.postValue(false)
                viewModel.error.postValue(error)
            }.onEach {
                viewModel.loading.postValue(false)
                viewModel.success.postValue(it)
            }.launchIn(viewModel.viewModelScope)
        }
    }

    /**
     * While the remaining seconds are above zero, counting is true and the button stays disabled.
     * The tick that reports zero clears counting and re-enables the button.
     */
    private val countDownListener = object : CountDownButton.Listener {

        var counting = false

        override fun onCountingDown(countDownButton: CountDownButton, sec: Int) {
            counting = sec > 0
            binding.sendCodeButton.isEnabled = !counting
        }
    }

    /**
     * Shared by both inputs. On focus it records the input so the keyboard can later be hidden
     * from it; losing focus hides that input's clear icon.
     */
    private val onClearIconFocusListener = View.OnFocusChangeListener { view, hasFocus ->
      if (hasFocus) {
        focusedView = view
      } else {
        (if (view == binding.codeInput) binding.codeClearIcon else binding.clearIcon).visible(false)
      }
    }

    /**
     * Done on the code input clicks submit, so it goes through the same phone validation.
     * Returning true consumes the action; any other action falls through to the default handling.
     */
    private val onDoneListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.submitButton.performClick()
            return@OnEditorActionListener true
        }
        return@OnEditorActionListener false
    }

    /**
     * Both inputs lose focus before the keyboard is hidden from the last recorded focused view.
     */
    private fun clearFocusAndHideKeyboard() {
        binding.phoneInput.clearFocus()
        binding.codeInput.clearFocus()
        KeyboardUtils.hide(focusedView)
    }

    /**
     * Request 105 is the role-selection page. Its result code and data are passed unchanged to
     * this activity's caller, and this screen then closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 105) {
            setResult(resultCode, data)
            finish()
        }
    }

    /**
     * Every exit path hides the keyboard first, including the finish() calls made after a login.
     */
    override fun finish() {
        clearFocusAndHideKeyboard()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearFocusAndHideKeyboard()
    }

    /**
     * Other page types report RESULT_CANCELED before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        when (pageType) {
            1, 2 -> {
                // Back is disabled on binding pages.
            }
            else -> {
                setResult(Activity.RESULT_CANCELED)
                super.onBackPressed()
            }
        }
    }
}
