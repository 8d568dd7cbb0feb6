package common.base.ktx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import lib.common.ext.view.setSafeOnClickListener

private const val LOADING = "loading"

/**
 * A click listener that ignores further clicks on the view for a second after each click.
 */
fun View.onClick(action: (View) -> Unit) = setSafeOnClickListener(action)

/**
 * Shows a spinner dialog (tag "loading") over the page, or takes it away.
 */
fun FragmentManager.showLoading(show: Boolean) {
    val shown = findFragmentByTag(LOADING) as LoadingDialog?
    if (show && shown == null) {
        beginTransaction().add(LoadingDialog(), LOADING).commitAllowingStateLoss()
    } else if (!show) {
        shown?.dismissAllowingStateLoss()
    }
}

class LoadingDialog : AppCompatDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)
}
