/*
 * The builder writes the message into the "message" argument, which ConfirmDialog shows under the
 * title, and sets the button texts through the base builder. create makes the dialog an
 * AlertDialog rather than a plain ConfirmDialog.
 */
package app.dialog

import android.content.Context
import androidx.annotation.StringRes
import com.cyvofen.platform.base.dialog.BaseDialog

/**
 * A ConfirmDialog whose message is its content; the listener is set after build.
 */
class AlertDialog : ConfirmDialog() {

    class AlertDialogBuilder(context: Context) : ConfirmDialog.Builder(context) {
        fun setMessage(message: CharSequence?) = apply { args.putCharSequence("message", message) }

        fun setMessage(@StringRes message: Int) = setMessage(context.getString(message))

        /**
         * setContent is only another name for setMessage.
         */
        fun setContent(content: CharSequence?) = setMessage(content)

        fun setPositiveButton(text: CharSequence?) = apply { setPositiveText(text) }

        fun setNegativeButton(text: CharSequence?) = apply { setNegativeText(text) }

        override fun create(): BaseDialog = AlertDialog()
    }

    fun setDialogListener(listener: DialogListener?) {
        this.listener = listener
    }
}
