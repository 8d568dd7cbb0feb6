package com.cyvofen.platform.service.webcontainer

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.webcontainer.handlers.NavCloseClickListener
import app.webcontainer.handlers.NavBackClickListener
import app.webcontainer.handlers.ScrollToTopClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvofen.magicacademy.platform.service.R
import com.cyvofen.platform.service.webcontainer.contract.JsonParams

/**
 * The common web page: a title bar (back through the page's history, close, the title scrolls the
 * page to the top) over a BczWebFragment that loads the extra "web_url"; the extra "title" is shown
 * until the page sets its own.
 */
@Route(path = "/webcontainer/common")
class BczWebActivity : AppCompatActivity(), BczWebFragment.FragmentCallback {
    var webFragment: BczWebFragment? = null
    private lateinit var titleView: TextView
    private lateinit var closeView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bcz_web)
        titleView = findViewById(R.id.web_title)
        closeView = findViewById(R.id.web_close)
        titleView.text = intent.getStringExtra("title")
        titleView.setOnClickListener(ScrollToTopClickListener(this))
        findViewById<View>(R.id.web_back).setOnClickListener(NavBackClickListener(this))
        closeView.setOnClickListener(NavCloseClickListener(this))
        webFragment = addWebFragment(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        webFragment?.onBackKey(keyCode) == false || super.onKeyDown(keyCode, event)

    override fun onExit() = finish()

    override fun setPageTitle(title: String?) {
        titleView.text = title
    }

    override fun setNavVisibility(visibility: Int) {
        closeView.visibility = visibility
    }

    override fun updateBarState(statusBarColor: Int, lightStatusBar: Boolean) = updateBar(this, statusBarColor, lightStatusBar)

    override fun setStatusBar(statusBar: JsonParams.StatusBar) = setBar(this, statusBar)

    companion object {
        /**
         * The activity's BczWebFragment in R.id.web_fragment, added with the extra "web_url" the first time.
         */
        fun addWebFragment(activity: AppCompatActivity): BczWebFragment {
            val fragments = activity.supportFragmentManager
            return fragments.findFragmentById(R.id.web_fragment) as BczWebFragment?
                ?: BczWebFragment.newInstance(activity.intent.getStringExtra("web_url").orEmpty()).also {
                    fragments.beginTransaction().add(R.id.web_fragment, it).commitNow()
                }
        }

        /**
         * Colours the status bar; a light bar gets dark icons.
         */
        fun updateBar(activity: AppCompatActivity, color: Int, lightStatusBar: Boolean) {
            val decor = activity.window.decorView
            activity.window.statusBarColor = color
            decor.systemUiVisibility = if (lightStatusBar) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        /**
         * A page's status bar ({"backgroundColor": hex without '#', "iconType"}, as changeTheme); a
         * colour that doesn't parse leaves the bar as it is.
         */
        fun setBar(activity: AppCompatActivity, statusBar: JsonParams.StatusBar) {
            runCatching { Color.parseColor("#" + statusBar.backgroundColor) }
                .onSuccess { updateBar(activity, it, statusBar.iconType == 0) }
        }
    }
}
