/*
 * Runs after a city update succeeds. It hides the loading indicator, shows a success toast and
 * closes the activity.
 */
package app.personal.city;

import androidx.lifecycle.Observer;

import com.cyvofen.magictutor.personal.R;

import app.extensions.AppUtils;

public final class UpdateSuccessObserver implements Observer<Object> {
    public final CityItemClickListener host;

    public UpdateSuccessObserver(CityItemClickListener cityItemClickListener) {
        this.host = cityItemClickListener;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Loading is hidden before the toast and finish, so the indicator is not left showing over
        // the closing activity.
        AppUtils.showLoading(this.host.holder.activity, false);
        AppUtils.showToast(this.host.holder.activity, R.string.personal_info_toast_info_update_success);
        // The emitted value is not read; any emission closes the screen.
        this.host.holder.activity.finish();
    }
}
