/*
 * Treats every emitted value as success: it toasts the update-success message, then sets the error
 * event to null.
 */
package app.personal.avatar

import com.cyvofen.magicacademy.personal.avatar.AvatarVM
import com.cyvofen.magictutor.personal.R
import common.android.ktx.utils.toast

/** Runs for each result of the avatar update. */
class ModifyAvatarSuccessLambda(private val avatarVM: AvatarVM) : suspend (Any?) -> Unit {

    override suspend fun invoke(result: Any?) {
        avatarVM.toast(R.string.personal_info_toast_info_update_success)
        avatarVM.errorEvent.setValue(null)
    }
}
