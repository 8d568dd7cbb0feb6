/*
 * Takes the update's outcome: on true it toasts success and closes the editor, on false it does
 * nothing and the screen stays open.
 */
package personal.nickname

import com.cyvofen.magicacademy.personal.name.NicknameEditActivity
import com.cyvofen.magictutor.personal.R
import common.android.ktx.utils.toast

class NicknameEditResultHandler(private val activity: NicknameEditActivity) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.toast(R.string.personal_info_toast_info_update_success)
            activity.finish()
        }
    }
}
