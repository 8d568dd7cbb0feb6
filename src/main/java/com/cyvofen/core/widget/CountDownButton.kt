package com.cyvofen.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that counts down [seconds] after each click: it shows [countdownFormat] with the seconds
 * left, then [defaultText] again; [listener] hears every second, 0 when the countdown ends.
 */
class CountDownButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    interface Listener {
        fun onCountingDown(countDownButton: CountDownButton, sec: Int)
    }

    var seconds = 60
    var countdownFormat: String = "%d"
    var listener: Listener? = null
    var defaultText: CharSequence? = null
        set(value) {
            field = value
            if (secondsLeft == 0) text = value
        }

    private var secondsLeft = 0
    private val tick = Runnable { count(secondsLeft - 1) }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        if (secondsLeft == 0) count(seconds)
        return handled
    }

    private fun count(sec: Int) {
        secondsLeft = sec
        text = if (sec > 0) String.format(countdownFormat, sec) else defaultText
        listener?.onCountingDown(this, sec)
        if (sec > 0) postDelayed(tick, 1000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
