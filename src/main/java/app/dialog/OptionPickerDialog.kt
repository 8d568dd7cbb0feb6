/*
 * Builds on ConfirmDialog's view. The builder stores the option string ids and the selected index
 * in the arguments and presets a single cancel text. onCreateView reads them back into a
 * RecyclerView inserted into the dialog's layout. OptionAdapter makes one centered text row per
 * option, colouring the selected one, and each OptionHolder hands its clicks to
 * PersonalInfoClickHandler with itself.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.view.singleClick
import com.cyvofen.magicacademy.base.R
import com.cyvofen.platform.base.dialog.BaseDialog
import unnamed.PersonalInfoClickHandler

/**
 * A list of options (string resources) under the dialog's title; the one given as selected is
 * marked. A click on a row reports its index to [interaction] and closes the dialog.
 */
class OptionPickerDialog : OptionDialog() {

    class Builder(context: Context) : ConfirmDialog.Builder(context) {
        init {
            // the one button (the positive-text one) closes the list
            setPositiveText(context.getString(R.string.dialog_cancel))
        }

        /**
         * selected is a position in items, not a string id, so items(arrayOf(a, b), 1) marks b.
         */
        fun items(@StringRes items: Array<Int>, selected: Int) = apply {
            args.putIntArray("options", items.toIntArray())
            args.putInt("option_selected", selected)
        }

        override fun create(): BaseDialog = OptionPickerDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // Without the options argument the list is empty; without option_selected, -1 matches no
        // position, so nothing is marked.
        val options = requireArguments().getIntArray("options") ?: IntArray(0)
        val selected = requireArguments().getInt("option_selected", -1)
        val list = RecyclerView(requireContext())
        // With an id, the view hierarchy can save and restore the list's own state, such as its
        // scroll position.
        list.id = R.id.option_list
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = OptionAdapter(options, selected)
        // below the title, in the place of the message
        view.addView(list, 2, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }

    private inner class OptionAdapter(val options: IntArray, val selected: Int) : RecyclerView.Adapter<OptionHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
            val text = TextView(parent.context)
            text.gravity = Gravity.CENTER
            // 48 dp converted to pixels; on a density-3 screen each row is at least 144 px tall.
            text.minHeight = (48 * parent.resources.displayMetrics.density).toInt()
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return OptionHolder(this@OptionPickerDialog, text)
        }

        override fun getItemCount() = options.size

        override fun onBindViewHolder(holder: OptionHolder, position: Int) {
            holder.text.setText(options[position])
            // Colour is set on every bind because holders are reused; without the else branch a
            // recycled row could keep the selected colour.
            holder.text.setTextColor(resources.getColor(if (position == selected) R.color.button_positive else R.color.text_primary, null))
        }
    }

    /**
     * One option row; its click is PersonalInfoClickHandler's kind 9.
     */
    class OptionHolder(val dialog: OptionPickerDialog, val text: TextView) : RecyclerView.ViewHolder(text) {
        init {
            text.singleClick(handler = PersonalInfoClickHandler(9, this))
        }
    }
}
