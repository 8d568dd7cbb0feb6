/*
 * Handles the save click on the nickname editor. It rejects blank input and closes without a
 * request when the text is unchanged. Otherwise it submits the new name through the view model's
 * user manager. The resulting flow is collected in the view model's scope, not the activity's.
 */
package personal.nickname

import android.view.View
import androidx.lifecycle.viewModelScope
import app.personal.info.UpdateNicknameDoneAction
import app.personal.info.UpdateNicknameErrorHandler
import app.personal.info.UpdateNicknameStartAction
import com.cyvofen.magicacademy.personal.name.NicknameEditActivity
import com.cyvofen.magictutor.personal.R
import common.android.ktx.utils.toast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class NicknameEditClickListener(private val activity: NicknameEditActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val editableText = activity.binding.edit.text
        when {
            // Blank covers null, empty and whitespace-only text, so none of these is ever sent.
            editableText.isNullOrBlank() -> {
                activity.toast(R.string.personal_info_toast_nickname_empty)
            }
            // The comparison is exact, so " Ann" against "Ann" counts as a change and is
            // submitted.
            editableText.toString() == activity.nickname -> {
                activity.finish()
            }
            else -> {
                val viewModel = activity.viewModel
                val name = editableText.toString()
                val onResult = NicknameEditResultHandler(activity)
                // Submit the new nickname in the view model's scope
                viewModel.userManager.updateNickName(name)
                    .onStart { UpdateNicknameStartAction(viewModel) }
                    .onEach { UpdateNicknameDoneAction(viewModel, onResult) }
                    .catch { UpdateNicknameErrorHandler(it, viewModel) }
                    .launchIn(viewModel.viewModelScope)
            }
        }
    }
}
