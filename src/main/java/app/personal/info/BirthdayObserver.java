/*
 * Formats each birthday update as yyyy/MM/dd in the default locale and writes it to the birthday
 * row's description.
 */
package app.personal.info;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.personal.PersonalInfoActivity;
import com.cyvofen.magictutor.personal.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class BirthdayObserver implements Observer<Long> {

    public final PersonalInfoActivity activity;

    public BirthdayObserver(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Long it) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String desc;
        // 0 is the mapper's marker for a missing birthday, so it shows the no-value string instead
        // of formatting the epoch start date.
        if (it != null && it.longValue() == 0L) {
            desc = activity.getString(R.string.personal_info_page_no_value);
        } else {
            // SimpleDateFormat takes the Long as epoch milliseconds and renders it in the default
            // time zone.
            desc = sdf.format(it);
        }
        activity.getBinding().birthday.setDescription(desc);
    }

}
