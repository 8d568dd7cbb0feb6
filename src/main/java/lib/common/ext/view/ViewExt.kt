package lib.common.ext.view

import android.view.View
import app.view.DebouncedClickListener

/**
 * A click listener that ignores further clicks on the view for a second after each click.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onClick(v: View) {
            super.onClick(v)
            onSafeClick(v)
        }
    })
}
