package com.cyvofen.magicacademy

import android.util.SparseBooleanArray
import androidx.fragment.app.Fragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.cyvofen.platform.base.PlatformActivity

abstract class BaseNavigationActivity : PlatformActivity(), AHBottomNavigation.OnTabSelectedListener {

    /**
     * Indexes both fragments and navigationInfos. HomeActivity shows fragments[currentPosition]
     * first, so the start value 0 opens the first tab.
     */
    @JvmField
    var currentPosition = 0
    @JvmField
    var fragments: List<Fragment>? = null
    var navigationInfos: List<NavigationInfo>? = null
    @JvmField
    val addedPositions = SparseBooleanArray()

    /**
     * Each tap on a tab reports its position to [trackTabClick] (tab stats), then [selectTab] decides whether
     * the bottom bar may select it.
     */
    override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
        trackTabClick(position)
        return selectTab(position, wasSelected)
    }

    open fun trackTabClick(position: Int) {}

    abstract fun selectTab(position: Int, wasSelected: Boolean): Boolean

    data class NavigationInfo(val name: String, val icon: Int, val lottie: Boolean = false)
}
