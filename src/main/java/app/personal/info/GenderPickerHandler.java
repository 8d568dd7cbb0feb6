/*
 * Turns a choice in the gender picker into a sex update on the personal info screen's view model.
 */
package app.personal.info;

import app.dialog.picker.GenderPickerListener;

import com.cyvofen.magicacademy.personal.PersonalInfoActivity;
import com.cyvofen.magicacademy.personal.PersonalInfoVM;
import com.cyvofen.platform.api.model.Gender;

public final class GenderPickerHandler implements GenderPickerListener {

    public final PersonalInfoActivity activity;

    public GenderPickerHandler(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(int which) {
        PersonalInfoVM vm = activity.getViewModel();
        // The picker index is shifted up by one before the lookup: index 0 is passed as 1, index 1
        // as 2.
        Gender gender = Gender.Companion.of(which + 1);
        vm.updateSex(gender);
    }
}
