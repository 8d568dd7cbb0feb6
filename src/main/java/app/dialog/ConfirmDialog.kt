package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvofen.magicacademy.base.R
import com.cyvofen.platform.base.dialog.BaseDialog
import com.cyvofen.platform.base.dialog.ButtonType

/**
 * A dialog with a title, a message and up to two buttons (ButtonType, DOUBLE by default): the
 * positive-text button reports onCancel and the negative-text one onConfirm, to [listener], else
 * [defaultListener], then dismiss. A single-button dialog shows the positive-text button.
 */
open class ConfirmDialog : BaseDialog() {
    @JvmField
    var listener: DialogListener? = null

    @JvmField
    var defaultListener: DialogListener? = null

    var cancelled = false
        private set

    fun setListener(listener: DialogListener?) {
        this.listener = listener
    }

    open class Builder(context: android.content.Context) : BaseDialog.Builder(context) {
        override fun create(): BaseDialog = ConfirmDialog()

        fun title(title: CharSequence?) = setTitle(title)

        fun positiveButton(text: CharSequence?) = setPositiveText(text)
    }

    /**
     * Runs [onPositive] with the positive-text button when it is clicked (its onCancel, as [listener]).
     */
    fun setOnPositiveClickListener(onPositive: (View) -> Unit) {
        listener = object : DialogListenerAdapter() {
            override fun onCancel(v: View) = onPositive(v)
        }
    }

    fun markCancelled(v: View) {
        cancelled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        isCancelable = args.getBoolean("cancellable", true)
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        view.findViewById<TextView>(R.id.dialog_title).showText(args.getCharSequence("title"))
        view.findViewById<TextView>(R.id.dialog_message).showText(args.getCharSequence("message"))
        val type = args.getSerializable("button_type") as ButtonType? ?: ButtonType.DOUBLE
        val positive = view.findViewById<TextView>(R.id.dialog_positive)
        val negative = view.findViewById<TextView>(R.id.dialog_negative)
        args.getCharSequence("positive")?.let { positive.text = it }
        args.getCharSequence("negative")?.let { negative.text = it }
        positive.visibility = if (type == ButtonType.NONE) View.GONE else View.VISIBLE
        negative.visibility = if (type == ButtonType.DOUBLE) View.VISIBLE else View.GONE
        positive.setOnClickListener(CancelClick(this, positive))
        negative.setOnClickListener(ConfirmClick(this, negative))
        return view
    }

    private fun TextView.showText(text: CharSequence?) {
        this.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
