package app.personal.info;

import app.dialog.DatePickerListener;

import com.cyvofen.magicacademy.personal.PersonalInfoActivity;

import java.util.Calendar;

/**
 * Saves the birthday chosen in the date dialog, as midnight of that day in the device's time zone.
 */
public final class PersonalInfoListenerImpl implements DatePickerListener {

    public final PersonalInfoActivity activity;

    public PersonalInfoListenerImpl(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        activity.getViewModel().updateBirthday(calendar.getTimeInMillis());
    }

}
