/*
 * Shows each gender update as localized text in the sex row's description.
 */
package app.personal.info;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.personal.PersonalInfoActivity;
import com.cyvofen.magictutor.personal.R;
import com.cyvofen.platform.api.model.Gender;

import kotlin.NoWhenBranchMatchedException;

public final class GenderObserver implements Observer<Gender> {

    public final PersonalInfoActivity activity;

    public GenderObserver(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Gender gender) {
        String desc;
        if (gender != null) {
            // Switching on ordinal ties the labels to Gender's declaration order: 0, 1 and 2
            // become unknown, male and female, and reordering or adding constants changes the
            // labels or reaches the throwing default.
            switch (gender.ordinal()) {
                case 0:
                    desc = activity.getString(R.string.common_sex_unknown);
                    break;
                case 1:
                    desc = activity.getString(R.string.common_sex_male);
                    break;
                case 2:
                    desc = activity.getString(R.string.common_sex_female);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // A null gender gets the same unknown label as ordinal 0.
            desc = activity.getString(R.string.common_sex_unknown);
        }

        activity.getBinding().sex.setDescription(desc);
    }

}
