package com.cyvofen.platform.service.webcontainer

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web container's WebView (fragment_bcz_web).
 */
class BczWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
