package app.common.ext

import android.view.View
import lib.common.ext.view.setSafeOnClickListener

/**
 * A click listener that ignores further clicks for a second after each click.
 */
fun View.setOnSingleClickListener(onClick: (View) -> Unit) = setSafeOnClickListener(onClick)
