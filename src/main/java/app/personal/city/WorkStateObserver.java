/*
 * Follows a WorkManager job for the city chooser. While the job runs it updates the loading
 * indicator from its progress data. On failure it shows a dialog that cannot be dismissed, and
 * closing that dialog finishes the activity. Nothing happens when showLoading is false.
 */
package app.personal.city;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.cyvofen.magicacademy.personal.position.CityChooserActivity;
import com.cyvofen.magictutor.personal.R;
import com.cyvofen.platform.base.dialog.ButtonType;

import app.dialog.AlertDialog;
import app.extensions.AppUtils;


public final class WorkStateObserver implements Observer<WorkInfo> {
    public final CityChooserActivity.CityWorkHost host;
    public final boolean showLoading;

    public WorkStateObserver(CityChooserActivity.CityWorkHost host, boolean showLoading) {
        this.host = host;
        this.showLoading = showLoading;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(WorkInfo workInfo) {
        // When showLoading is false, every state change, failure included, is ignored.
        if (this.showLoading) {
            // If the progress data has no "loading" key, the default false applies, so the
            // indicator is hidden.
            AppUtils.showLoading(this.host.activity, workInfo.getProgress().getBoolean("loading", false));
            // Only FAILED opens the dialog; SUCCEEDED and CANCELLED only update the loading state.
            if (workInfo.getState() == WorkInfo.State.FAILED) {
                AlertDialog.AlertDialogBuilder alertDialogBuilder = new AlertDialog.AlertDialogBuilder(this.host.activity);
                alertDialogBuilder.setMessage(R.string.personal_info_city_list_data_error);
                // With cancellable set to false, the user has to press the single positive button
                // to leave the dialog.
                alertDialogBuilder.arguments.putBoolean("cancellable", false);
                alertDialogBuilder.setButtonType(ButtonType.SINGLE_POSITIVE);
                AlertDialog dialog = (AlertDialog) alertDialogBuilder.build();
                // Cancelling the dialog finishes the activity through CloseClickListener.
                dialog.setDialogListener(new CloseClickListener(this));
                // The dialog is added to the activity's fragment manager with the tag "error".
                dialog.show(this.host.activity.getSupportFragmentManager(), "error");
            }
        }
    }
}
