/*
 * Base for dialog fragments. A Builder subclass collects the title, button type and button texts
 * into a Bundle, and its create() supplies the concrete dialog. build() then attaches the Bundle
 * as the fragment arguments. On start, the value of getLocation() chooses cancelability,
 * background drawable, gravity and window size.
 */
package com.cyvofen.platform.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.StringRes
import com.cyvofen.magicacademy.base.R
import com.common.ui.widget.dialog.CommonDialogFragment

abstract class BaseDialog : CommonDialogFragment() {

    /**
     * Collects the dialog's arguments (title, button type and texts, ...) and builds the dialog with them.
     */
    abstract class Builder(val context: Context) {
        @JvmField
        val args = Bundle()

        /**
         * This is the same Bundle object as args, not a copy, so writes through either name show
         * in both.
         */
        @JvmField
        val arguments = args

        /**
         * Each setter stores its value under a fixed key and returns the Builder for chaining; a
         * null text is stored as null.
         */
        fun setTitle(title: CharSequence?) = apply { args.putCharSequence("title", title) }

        fun setButtonType(type: ButtonType) = apply { args.putSerializable("button_type", type) }

        fun setPositiveText(text: CharSequence?) = apply { args.putCharSequence("positive", text) }

        fun setNegativeText(text: CharSequence?) = apply { args.putCharSequence("negative", text) }

        /**
         * Resolves the string resource with the builder's context at call time.
         */
        fun title(@StringRes title: Int) = setTitle(context.getString(title))

        fun buttonType(type: ButtonType) = setButtonType(type)

        protected abstract fun create(): BaseDialog

        /**
         * The Bundle is attached after create(), replacing any arguments that create() set;
         * calling build twice gives the same Bundle to two dialogs.
         */
        fun build(): BaseDialog = create().also { it.arguments = args }
    }

    enum class Location {
        CENTER, CENTER_EXPANDED, BOTTOM, BOTTOM_FULL
    }

    /**
     * Subclasses override this to choose another layout.
     */
    open fun getLocation() = Location.CENTER_EXPANDED

    override fun onStart() {
        super.onStart()
        when (getLocation()) {
            Location.CENTER -> {
                // Only the two center layouts call setCancelable(false); the bottom layouts leave
                // cancelability unchanged.
                setCancelable(false)
            }
            Location.CENTER_EXPANDED -> {
                setCancelable(false)
                dialog?.window?.setBackgroundDrawable(
                        resources.getDrawable(R.drawable.bg_inset_common_dialog)
                )

                dialog?.window?.attributes?.let {
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    it.height = WindowManager.LayoutParams.WRAP_CONTENT
                    // The attributes object is written back so the window applies the new width
                    // and height.
                    dialog?.window?.attributes = it
                }
            }
            Location.BOTTOM -> {

                dialog?.window?.setBackgroundDrawable(resources.getDrawable(
                        R.drawable.bg_inset_common_dialog))

                dialog?.window?.attributes?.let {
                    // BOTTOM and BOTTOM_FULL differ only in their background drawable.
                    it.gravity = Gravity.BOTTOM
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    it.height = WindowManager.LayoutParams.WRAP_CONTENT
                    dialog?.window?.attributes = it
                }
            }
            Location.BOTTOM_FULL -> {

                dialog?.window?.setBackgroundDrawable(resources.getDrawable(
                        R.drawable.bg_bottom_full_dialog))

                dialog?.window?.attributes?.let {
                    it.gravity = Gravity.BOTTOM
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    it.height = WindowManager.LayoutParams.WRAP_CONTENT
                    dialog?.window?.attributes = it
                }
            }
        }
    }
}
