package com.cyvofen.platform.service.webcontainer

import android.view.View
import app.webcontainer.handlers.LandScapeCloseListener
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * A full-screen web page in landscape (the manifest fixes the orientation).
 */
@Route(path = "/webcontainer/landscape")
class LandScapeBczWebActivity : FullScreenBczWebActivity() {
    override fun closeListener(): View.OnClickListener = LandScapeCloseListener(this)
}
