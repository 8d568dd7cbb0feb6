package app.dialog

import android.content.Context
import android.view.View
import app.common.binding.WheelPickerBinding
import app.core.platform.ui.dialog.WheelDialog
import com.cyvofen.platform.base.dialog.BaseDialog
import java.util.Calendar

/**
 * Year, month and day wheels; args "date_default" (year, month 1 to 12, day as strings) selects the
 * first date. Its positive-text button passes the chosen date to [onDateListener].
 */
class DateDialog : WheelDialog() {
    var onDateListener: DatePickerListener? = null

    private val years = (FIRST_YEAR..Calendar.getInstance().get(Calendar.YEAR)).toList()

    class Builder(context: Context) : ConfirmDialog.Builder(context) {
        override fun create(): BaseDialog = DateDialog()
    }

    override fun onWheelsCreated(binding: WheelPickerBinding) {
        val default = requireArguments().getStringArray("date_default")?.map { it.toInt() }
        left = years.indexOf(default?.get(0)).coerceAtLeast(0)
        center = (default?.get(1) ?: 1) - 1
        right = (default?.get(2) ?: 1) - 1
        binding.firstPicker.data = years.map { "${it}年" }
        binding.secondPicker.data = (1..12).map { "${it}月" }
        binding.firstPicker.selectedItemPosition = left
        binding.secondPicker.selectedItemPosition = center
        fillDays()
        // the positive-text button (确定) reports onCancel
        defaultListener = object : DialogListenerAdapter() {
            override fun onCancel(v: View) {
                onDateListener?.onDateSelected(years[left], center + 1, right + 1)
            }
        }
    }

    /**
     * A new year or month changes the number of days; the day stays where that month has it.
     */
    override fun notifyWheel(index: Int, position: Int) {
        if (index < 2) fillDays()
    }

    private fun fillDays() {
        val days = Calendar.getInstance().run {
            clear()
            set(years[left], center, 1)
            getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        right = right.coerceAtMost(days - 1)
        binding.thirdPicker.data = (1..days).map { "${it}日" }
        binding.thirdPicker.selectedItemPosition = right
    }

    companion object {
        const val FIRST_YEAR = 1900
    }
}
