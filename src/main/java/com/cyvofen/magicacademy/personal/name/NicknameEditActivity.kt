/*
 * Shows an editable nickname field prefilled from PersonalInfoVM, with a clear button, a
 * two-colour hint and a save action handed to NicknameEditClickListener. Only the first nickname
 * the view model emits is loaded. The keyboard opens shortly after the page is resumed and is
 * hidden again from both finish and onDestroy.
 */
package com.cyvofen.magicacademy.personal.name

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvofen.magicacademy.personal.PersonalInfoVM
import com.cyvofen.magictutor.personal.R
import app.ui.binding.InputBinding as ActivityNicknameEditBinding
import com.cyvofen.platform.base.PlatformActivity
import com.cyvofen.platform.extensions.onClick
import com.cyvofen.platform.extensions.onTextChange
import com.cyvofen.platform.extensions.setVisible
import com.cyvofen.platform.extensions.showText
import com.cyvofen.platform.util.hideSoftInput
import com.cyvofen.platform.util.showSoftInput
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import personal.nickname.NicknameEditClickListener

/**
 * Both append calls use Spanned.SPAN_INCLUSIVE_INCLUSIVE, so each colour also covers text
 * typed at the span's edges.
 */
@Route(path = "/personal/nickname_edit")
class NicknameEditActivity : PlatformActivity() {

    val viewModel by viewModel<PersonalInfoVM>()

    /**
     * Holds the nickname as first loaded, not what is being typed, and stays null until the view
     * model emits.
     */
    var nickname: CharSequence? = null

    lateinit var binding: ActivityNicknameEditBinding

    override fun finish() {
        // 结束前隐藏键盘
        hideKeyboard()

        super.finish()
    }

    /**
     * Uses binding, so it must not run before onCreate has assigned it.
     */
    private fun hideKeyboard() {
        binding.edit.clearFocus()
        hideSoftInput(binding.edit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNicknameEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 标题栏
        binding.actionBar.run {
            back.onClick {
                // 返回
                finish()
            }

            title.text = getString(R.string.personal_info_page_name_title)

            rightText.showText(getString(R.string.personal_info_nickname_save))
            rightText.onClick(NicknameEditClickListener(this@NicknameEditActivity))
        }

        // 昵称输入提示
        binding.editTip.text = SpannableStringBuilder().apply {
            append("限2-12个字，不支持<>/等特殊符号，", ForegroundColorSpan(getColor(R.color.gray_05)), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            append("30天内限修改一次", ForegroundColorSpan(getColor(R.color.primary_red)), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.edit.onTextChange {
            // Text made only of whitespace counts as empty, so a field holding just spaces hides
            // the clear button.
            binding.clear.setVisible(it.isNotBlank())
        }
        binding.clear.onClick {
            binding.edit.setText(null)
        }

        // 载入当前昵称
        viewModel.nickname.observe(this) { name ->
            nickname = name
            binding.edit.setText(name)
            // Puts the cursor after the last character, for example at index 5 for a
            // five-character name.
            binding.edit.setSelection(name.length)

            // Dropping the observers after the first value keeps later emissions from overwriting
            // what the user has typed.
            viewModel.nickname.removeObservers(this)
        }

        // launchWhenResumed suspends the block whenever the page leaves the resumed state, so
        // focus and the keyboard are only requested while the page is resumed.
        lifecycleScope.launchWhenResumed {
            // 延迟后再弹出键盘
            delay(300)

            binding.edit.requestFocus()
            showSoftInput(binding.edit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        hideKeyboard()
    }

}
