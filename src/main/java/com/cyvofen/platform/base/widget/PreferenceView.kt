/*
 * Settings row that inflates its layout into itself and reads its look from styled attributes when
 * constructed. In refresh it pushes that state onto the bound child views. Binding happens only in
 * onFinishInflate, which then calls refresh, so the row first appears as the XML attributes
 * describe it. After that, setDescription changes the text and redraws the row. Type 0 shows the
 * description and the state icon, and any other type shows the switch instead.
 */
package com.cyvofen.platform.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.cyvofen.magicacademy.base.R

import app.common.binding.SwitchItemBinding as ViewPreferenceBinding

import app.common.view.isVisible
import app.common.view.setVisibleOrGone

class PreferenceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.preferenceViewStyle,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var icon: Drawable? = null
    /**
     * null means no tint, so refresh leaves imageTintList unchanged. A missing attribute gives GRAY.
     */
    private var iconTint: Int? = null
    private var title: CharSequence? = null
    private var description: CharSequence? = null
    private var stateIcon: Drawable? = null
    /**
     * Like iconTint, this is read with a GRAY default, so after init it is never null and refresh
     * always applies it.
     */
    private var stateIconTint: Int? = null
    /**
     * type=0  状态图标+desc
     * type=1  switch
     */
    private var type: Int = 0
    private var background: Drawable? = null
    /**
     * Read from preferenceDivider with a default of false, and used only for the divider's
     * visibility.
     */
    private var divider: Boolean = false

    /**
     * Assigned in onFinishInflate. Refresh, and therefore setDescription, must not run before
     * that, or this lateinit access throws.
     */
    private lateinit var binding: ViewPreferenceBinding

    init {
        // Attaching to this view now puts the children in place, so bind(this) in onFinishInflate
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.view_preference, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.PreferenceView, defStyleAttr, defStyleRes).run {
            icon = getDrawable(R.styleable.PreferenceView_preferenceIcon)
            iconTint = getColor(R.styleable.PreferenceView_preferenceIconTint, Color.GRAY)
            title = getString(R.styleable.PreferenceView_preferenceTitle)
            description = getString(R.styleable.PreferenceView_preferenceDesc)
            stateIcon = getDrawable(R.styleable.PreferenceView_preferenceStateIcon)
            stateIconTint = getColor(R.styleable.PreferenceView_preferenceStateIconTint, Color.GRAY)
            // Only 0 selects the description layout. Any other value, such as 1 or 5, falls into
            // the switch branch of refresh.
            type = getInt(R.styleable.PreferenceView_preferenceType, 0)
            background = getDrawable(R.styleable.PreferenceView_preferenceBackground)
            divider = getBoolean(R.styleable.PreferenceView_preferenceDivider, false)
            // The TypedArray has to be recycled after use, so every value is copied into fields
            // first.
            recycle()
        }
    }

    private fun refresh() {
        binding.root.background = background
        binding.noproguardIcon.run {
            setImageDrawable(icon)
            isVisible = icon != null
            iconTint?.let { imageTintList = ColorStateList.valueOf(it) }
        }
        binding.title.text = title
        if (type == 0) {
            binding.desc.setVisibleOrGone(description)

            binding.noproguardStateIcon.run {
                setImageDrawable(stateIcon)
                isVisible = stateIcon != null
                stateIconTint?.let { imageTintList = ColorStateList.valueOf(it) }
            }
            binding.switchBtn.isVisible = false
        } else {
            binding.desc.isVisible = false
            binding.noproguardStateIcon.isVisible = false
            binding.switchBtn.isVisible = true
        }

        binding.divider.isVisible = divider
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after inflation has finished, when the inflated children are available to bind.
        binding = ViewPreferenceBinding.bind(this)
        refresh()
    }

    /**
     * Redraws the whole row. The new text shows only when type is 0, because the other branch
     * hides desc.
     */
    fun setDescription(description: String?) {
        this.description = description
        refresh()
    }
}
