/*
 * Forwards each loading flag to AppUtils.showLoading on the personal info activity.
 */
package app.personal.info;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.personal.PersonalInfoActivity;

import app.extensions.AppUtils;

public final class ProgressObserver implements Observer<Boolean> {

    public final PersonalInfoActivity activity;

    public ProgressObserver(PersonalInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Boolean loading) {
        // Unboxing needs a non-null value, so the source must post only true or false.
        AppUtils.showLoading(activity, loading.booleanValue());
    }

}
