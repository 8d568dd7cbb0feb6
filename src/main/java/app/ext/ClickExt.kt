package app.ext

import android.view.View
import lib.common.ext.view.setSafeOnClickListener

/**
 * A click listener that ignores further clicks on the view for a second after each click.
 */
fun View.click(action: (View) -> Unit) = setSafeOnClickListener(action)
