package app.core.platform.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.binding.WheelPickerBinding
import app.dialog.ConfirmDialog
import unnamed.ScrollPositionListener

/**
 * A dialog with three wheels under its title (left, center, right); [left], [center] and [right]
 * hold each wheel's position, and a move of one wheel is passed to [notifyWheel].
 */
abstract class WheelDialog : ConfirmDialog() {
    @JvmField
    var left = 0

    @JvmField
    var center = 0

    @JvmField
    var right = 0

    lateinit var binding: WheelPickerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        binding = WheelPickerBinding.inflate(inflater, view, false)
        // below the title, in the place of the message
        view.addView(binding.root, 2)
        binding.firstPicker.setOnItemSelectedListener(ScrollPositionListener(0, this))
        binding.secondPicker.setOnItemSelectedListener(ScrollPositionListener(1, this))
        binding.thirdPicker.setOnItemSelectedListener(ScrollPositionListener(2, this))
        onWheelsCreated(binding)
        return view
    }

    /**
     * Fills the wheels and selects their first positions.
     */
    protected abstract fun onWheelsCreated(binding: WheelPickerBinding)

    /**
     * Wheel [index] (0 left, 1 center, 2 right) came to rest on [position].
     */
    open fun notifyWheel(index: Int, position: Int) {}

    companion object {
        @JvmField
        val TAG: String = WheelDialog::class.java.simpleName
    }
}
