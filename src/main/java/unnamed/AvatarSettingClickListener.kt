/*
 * Handles clicks for an avatar-setting screen, picking the action by kind and casting target to
 * AvatarSettingActivity. Kind 0 closes the activity. Kind 1 opens a picker offering "take photo"
 * or "album". Any other kind throws NullPointerException.
 */
package unnamed

import android.view.View
import app.dialog.OptionPickerDialog
import app.personal.avatar.AvatarOptionListener
import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity
import com.cyvofen.magictutor.personal.R
import com.cyvofen.platform.base.dialog.ButtonType
import kotlin.jvm.internal.Lambda

class AvatarSettingClickListener(
        val kind: Int,
        val target: Any
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        when (this.kind) {
            0 -> (target as AvatarSettingActivity).finish()
            1 -> {
                val act = (target as AvatarSettingActivity)
                (OptionPickerDialog.Builder(act).apply {
                    items(arrayOf(R.string.personal_info_avatar_take_photo, R.string.personal_info_avatar_album), -1)
                    buttonType(ButtonType.SINGLE_NEGATIVE)
                }.build() as OptionPickerDialog).also {
                    // The interaction is set before show, so a choice made in the visible dialog
                    // goes to an AvatarOptionListener bound to this activity.
                    it.interaction = AvatarOptionListener(act)
                    it.show(act.supportFragmentManager, "photo")
                }
            }
            else -> throw NullPointerException()
        }
    }

}
