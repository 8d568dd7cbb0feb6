/*
 * Home screen routed at /main/home, with a three-tab bottom bar (courses, learning, mine) and one
 * fragment per tab. onCreate builds the fragments and the tab entries in matching order, adds the
 * tabs and shows the fragment at currentPosition. Taps never switch tabs directly: selectTab
 * returns false and launches TabSelectCoroutine on HomeVM instead. Page changes come back through
 * distinctPageNumber to HomeTabObserver, and login requests through userTypeFlagLive to
 * LoginRequestObserver. A RESULT_OK for request 106 posts the remembered requestedTab to
 * pageNumber.
 */
package com.cyvofen.magicacademy.home

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.launch.Launcher
import app.home.HomeTabObserver
import app.home.LoginRequestObserver
import app.home.TabSelectCoroutine
import app.home.binding.HomeNavigationBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.cyvofen.magicacademy.BaseNavigationActivity
import com.cyvofen.magicacademy.home.ui.courses.HomeFragment
import com.cyvofen.magicacademy.home.ui.learning.LearningFragment
import com.cyvofen.magicacademy.home.ui.mine.MineFragment
import com.cyvofen.magicacademy.homepage.R
import com.cyvofen.platform.api.stats.StatsService
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Route(path = "/main/home")
class HomeActivity : BaseNavigationActivity(), KoinComponent {

    val router: Lazy<ARouter> = inject()
    private val viewModel: HomeVM by viewModel()
    private val statsService: StatsService by inject()
    lateinit var binding: HomeNavigationBinding

    /**
     * The order of this list fixes the tab positions, so it must match createNavigationInfos and
     * the position numbers in trackTabClick.
     */
    private fun createFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()

        // 0 课程 1 学习 2 我的
        fragments.add(HomeFragment())
        fragments.add(LearningFragment())
        fragments.add(MineFragment())
        return fragments
    }

    private fun createNavigationInfos(): List<NavigationInfo> {
        val infos = mutableListOf<NavigationInfo>()

        infos.add(NavigationInfo(getString(R.string.home_tab_courses), R.drawable.ic_tab_courses))
        infos.add(NavigationInfo(getString(R.string.home_tab_learning), R.drawable.ic_tab_learning))
        infos.add(NavigationInfo(getString(R.string.home_tab_mine), R.drawable.ic_tab_mine))
        return infos
    }


    /**
     * Returning false tells the bar not to select the tab itself. Tapping the tab that is already
     * selected does nothing. A new tap cancels any job still running, so only the latest tap's
     * coroutine goes on.
     */
    override fun selectTab(position: Int, wasSelected: Boolean): Boolean {
        viewModel.apply {
            if (!wasSelected) {
                // The tab is kept in requestedTab. When request 106 returns RESULT_OK,
                // onActivityResult posts it to pageNumber.
                requestedTab = position
                job?.cancel()
                job = viewModelScope.launch {
                    TabSelectCoroutine(this@apply, position)()
                }
            }
        }
        return false
    }

    override fun trackTabClick(position: Int) {
        // A position outside 0..2 still enqueues an event, with an empty type.
        val bcType = when (position) {
            0 -> "home_tab_courses_click"
            1 -> "home_tab_learning_click"
            2 -> "home_tab_mine_click"
            else -> ""
        }
        statsService.enqueue("magic_home", bcType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and results other than RESULT_OK, leave pageNumber as it is, so the
        // shown tab does not change.
        if (106 == requestCode) {
            viewModel.apply {
                if (resultCode == RESULT_OK) {
                    pageNumber.postValue(requestedTab)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HomeNavigationBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)
        }
        val bottomNavigation = binding.bottomNavigation

        fragments = createFragments()
        navigationInfos = createNavigationInfos()

        fragments.let { frags ->
            if (frags == null || frags.size != navigationInfos!!.size || frags.isEmpty()) {
                throw RuntimeException("Fragments or navigation info list should not be null or not equal in size.")
            }

            // Set up the Bottom Navigation Bar.
            navigationInfos?.forEach { info ->
                val item = AHBottomNavigationItem(info.name, info.icon)
                bottomNavigation.addItem(item)
            }

            bottomNavigation.apply {
                setOnTabSelectedListener(this@HomeActivity)
            }

            // Show the fragment at the current position.
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, frags[currentPosition], currentPosition.toString())
                .commitAllowingStateLoss()
        }
        viewModel.distinctPageNumber.observe(this, HomeTabObserver(this))
        viewModel.userTypeFlagLive.observe(this, LoginRequestObserver(this))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back moves the whole task to the background instead of finishing the activity; normal
        // back handling runs only if that move fails.
        return if (keyCode == KeyEvent.KEYCODE_BACK && moveTaskToBack(true)) {
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs on every focus change, gained or lost, so launchDone can be called many times.
        Launcher.INSTANCE.launchDone()
    }
}
