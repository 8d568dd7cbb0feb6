package com.common.ui.widget.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * A dialog fragment that also tells an outside listener when it is dismissed.
 */
open class CommonDialogFragment : AppCompatDialogFragment() {
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }
}
