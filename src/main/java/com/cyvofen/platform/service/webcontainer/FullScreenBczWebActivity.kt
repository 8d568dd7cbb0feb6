/*
 * Full-screen web container with only a close button. It applies an optional status-bar colour
 * from the intent, then uses BczWebActivity's helpers to add the web fragment and paint the bar.
 * The fragment reports back through FragmentCallback: title changes are dropped here, and key
 * presses go to the fragment first. Subclasses change only the close behaviour, through
 * closeListener.
 */
package com.cyvofen.platform.service.webcontainer

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.webcontainer.handlers.FullScreenCloseListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvofen.magicacademy.platform.service.R
import com.cyvofen.platform.service.webcontainer.contract.JsonParams

/**
 * A web page over the whole screen, with only a close button; the extra "status_bar" (JsonParams.StatusBar)
 * colours the status bar.
 */
@Route(path = "/webcontainer/fullscreen")
open class FullScreenBczWebActivity : AppCompatActivity(), BczWebFragment.FragmentCallback {
    var webFragment: BczWebFragment? = null
    private lateinit var closeView: View

    /**
     * Open so LandScapeBczWebActivity can supply its own listener; it is read once, in onCreate.
     */
    protected open fun closeListener(): View.OnClickListener = FullScreenCloseListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bcz_web_full)
        closeView = findViewById(R.id.web_close)
        closeView.setOnClickListener(closeListener())
        // Applied before the fragment is added. A missing extra leaves the bar as the theme set
        // it, and so does a colour that fails to parse.
        intent.getParcelableExtra<JsonParams.StatusBar>("status_bar")?.let { setStatusBar(it) }
        webFragment = BczWebActivity.addWebFragment(this)
    }

    /**
     * The key counts as consumed only when the fragment returns false. With no fragment, or a true
     * result, it goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        webFragment?.onBackKey(keyCode) == false || super.onKeyDown(keyCode, event)

    override fun onExit() = finish()

    /**
     * Empty because this layout has no title view.
     */
    override fun setPageTitle(title: String?) {
    }

    override fun setNavVisibility(visibility: Int) {
        closeView.visibility = visibility
    }

    override fun updateBarState(statusBarColor: Int, lightStatusBar: Boolean) =
        BczWebActivity.updateBar(this, statusBarColor, lightStatusBar)

    override fun setStatusBar(statusBar: JsonParams.StatusBar) = BczWebActivity.setBar(this, statusBar)
}
