package com.cyvofen.magicacademy

import android.util.SparseBooleanArray
import androidx.fragment.app.Fragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.cyvofen.platform.base.PlatformActivity

abstract class BaseNavigationActivity : PlatformActivity(), AHBottomNavigation.e {

    /**
     * Indexes both fragments and navigationInfos. HomeActivity shows fragments[currentPosition]
     * first, so the start value 0 opens the first tab.
     */
    var currentPosition = 0
    var fragments: List<Fragment>? = null
    var navigationInfos: List<NavigationInfo>? = null
    val selectionStates = SparseBooleanArray()

    data class NavigationInfo(val name: String, val icon: Int, val lottie: Boolean = false)
}
