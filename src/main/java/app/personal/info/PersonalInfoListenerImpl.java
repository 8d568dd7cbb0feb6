package app.personal.info;

import app.dialog.PersonalInfoListener;

import com.cyvofen.magicacademy.personal.PersonalInfoActivity;

/**
 * Keeps the activity reference but overrides no listener methods itself.
 */
public final class PersonalInfoListenerImpl implements PersonalInfoListener {

    public final PersonalInfoActivity activity;

    public PersonalInfoListenerImpl(PersonalInfoActivity activity) {
        this.activity = activity;
    }

}
