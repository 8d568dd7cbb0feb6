/*
 * Dispatches clicks for the personal-info screens by kind. Kinds 0 to 5 act on
 * PersonalInfoActivity, 6 on NicknameEditActivity, 7 and 8 on CityChooserActivity, and 9 on a row
 * of an OptionPickerDialog. The handled actions are closing an activity, routing to a path,
 * opening a gender or birthday dialog, clearing the city search text, and passing a chosen row to
 * the dialog's interaction. Any other kind throws NullPointerException.
 */
package unnamed

import android.view.View
import app.dialog.DateDialog
import app.dialog.OptionPickerDialog
import app.personal.info.GenderPickerHandler
import app.personal.info.PersonalInfoListenerImpl
import com.cyvofen.magicacademy.personal.PersonalInfoActivity
import com.cyvofen.magicacademy.personal.name.NicknameEditActivity
import com.cyvofen.magicacademy.personal.position.CityChooserActivity
import com.cyvofen.magictutor.personal.R
import com.cyvofen.platform.base.dialog.ButtonType
import java.util.Calendar
import kotlin.jvm.internal.Lambda

class PersonalInfoClickHandler(val kind: Int, val target: Any) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        when (this.kind) {
            0 -> (target as PersonalInfoActivity).finish()
            1 -> (target as PersonalInfoActivity).router.build("/personal/modifyAvatar").navigation()
            2 -> (target as PersonalInfoActivity).router.build("/personal/nickname_edit").navigation()
            // With no current gender value, the handler returns early and no dialog appears.
            3 -> {
                val act = (target as PersonalInfoActivity)
                (act.viewModel.gender.value
                        ?: return)
                        .let {
                            (OptionPickerDialog.Builder(act).apply {
                                // The preselected index is the gender's type minus one. For
                                // example, type 2 preselects index 1, the female entry.
                                items(arrayOf(R.string.common_sex_male, R.string.common_sex_female, R.string.common_sex_unknown), it.type - 1)
                                title(R.string.personal_info_page_sex_title)
                                buttonType(ButtonType.SINGLE_NEGATIVE)
                            }.build() as OptionPickerDialog)
                                    .apply {
                                        // The interaction is attached before show, so the picked
                                        // row reaches a GenderPickerHandler bound to this
                                        // activity.
                                        interaction = GenderPickerHandler(act)
                                        show(act.supportFragmentManager, "options")
                                    }
                        }
            }
            // As with kind 3, a missing birthday value returns early with no dialog.
            4 -> {
                val act = (target as PersonalInfoActivity)
                (act.viewModel.birthdayMillis.value
                        ?: return)
                        .let {
                            (DateDialog.Builder(act).apply {
                                title(R.string.personal_info_page_birthday_title)
                                // The stored millis are split into year, month and day strings.
                                // Calendar months start at 0, hence the +1; for example, March
                                // gives "3".
                                args.putStringArray("date_default", Calendar.getInstance().run {
                                    timeInMillis = it
                                    arrayOf(
                                            get(Calendar.YEAR).toString(),
                                            (get(Calendar.MONTH) + 1).toString(),
                                            get(Calendar.DAY_OF_MONTH).toString()
                                    )
                                })
                            }.build() as DateDialog)
                                    .apply {
                                        // The date listener is set before show, so the chosen date
                                        // is delivered to a PersonalInfoListenerImpl for this
                                        // activity.
                                        onDateListener = PersonalInfoListenerImpl(act)
                                        show(act.supportFragmentManager, "date")
                                    }
                        }
            }
            5 -> (target as PersonalInfoActivity).router
                    .build("/personal/city_choose").navigation()

            6 -> (target as NicknameEditActivity).finish()
            7 -> (target as CityChooserActivity).finish()
            // Setting null text empties the city search field.
            8 -> (target as CityChooserActivity)
                    .binding
                    .search
                    .setText(null as CharSequence?)

            9 -> with(target as OptionPickerDialog.OptionHolder) {
                // The holder's adapterPosition is passed to the interaction if one is set. The
                // dialog is dismissed either way.
                dialog.interaction?.onOptionSelected(adapterPosition)
                dialog.dismiss()
            }
            else -> throw NullPointerException()
        }
    }

}
