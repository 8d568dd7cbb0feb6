package app.dialog

/**
 * A dialog that offers options; the index of the chosen one goes to [interaction].
 */
abstract class OptionDialog : ConfirmDialog() {
    var interaction: OnOptionSelectedListener? = null

    fun interface OnOptionSelectedListener {
        fun onOptionSelected(which: Int)
    }
}
