/*
 * Hosts a web page in a WebView that loads the URL stored under "web_url" in the fragment
 * arguments, and connects that page to native code. onCreateView sets up the WebView settings,
 * user agent, clients and three JavaScript bridges: bcz_alipay, bcz_weixinpay and bcz_system.
 * Bridge methods are called on a WebView background thread, so most of them post their work to the
 * WebView or to the UI thread through runnable classes that hold the bridge. The host activity
 * must implement FragmentCallback, and onAttach stores it in listener for exit, title and
 * navigation updates. Back presses go through handleBackNav, which either lets the page handle
 * them or falls back to WebView history and then exit.
 */
package com.cyvofen.platform.service.webcontainer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.platform.service.R
import com.cyvofen.platform.api.UserManager
import com.cyvofen.platform.service.webcontainer.contract.CustomNavParam
import com.cyvofen.platform.service.webcontainer.contract.JsonParams
import com.cyvofen.platform.service.webcontainer.nav.Navigator
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.bootstrap.build.BuildInfo
import app.bootstrap.lifecycle.PackageUtils
import app.bootstrap.log.Logger
import app.personal.binding.WebContainerBinding
import app.webcontainer.handlers.AliPayPayRunnable
import app.webcontainer.handlers.CookieData
import app.webcontainer.handlers.DownloadHandler
import app.webcontainer.handlers.NavBackRunnable
import app.webcontainer.handlers.SetStatusBarColorRunnable
import app.webcontainer.handlers.ShowDialogRunnable
import app.webcontainer.handlers.UserCookieObserver
import app.webcontainer.handlers.WeChatPayRunnable
import app.webcontainer.handlers.WebChromeHandler
import app.webcontainer.handlers.WebViewHandler
import app.webcontainer.handlers.RetryClickListener
import app.webcontainer.handlers.NavResultEmitter
import app.webcontainer.handlers.navigateTo
import unnamed.WebJsTask
import unnamed.MultiTaskRunnable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.component.inject
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ScheduledFuture

/**
 * 代理H5的fragment
 *
 */
class BczWebFragment : Fragment(), KoinComponent {

    /**
     * Contract the host activity must implement; onAttach casts the activity to it, and this class
     * calls onExit, setPageTitle and setNavVisibility on it directly.
     */
    interface FragmentCallback {
        fun onExit()
        fun setPageTitle(title: String?)
        fun setNavVisibility(visibility: Int)
        fun updateBarState(statusBarColor: Int, lightStatusBar: Boolean)
        fun setStatusBar(statusBar: JsonParams.StatusBar)
    }

    /**
     * One lazily created instance is both registered as bcz_system and read by handleBackNav, so
     * the page's setCustomNavBack call changes how native back presses are handled.
     */
    val jsi by lazy { SystemJSI() }
    @JvmField
    var cookieData = CookieData()

    @JvmField
    var isReady = true

    /**
     * Inflated from the fragment's activity with no parent, so the first access must come after
     * attach; onCreateView returns its root. It is created once per fragment instance.
     */
    val binding by lazy { WebContainerBinding.bind(
        LayoutInflater.from(this@BczWebFragment.activity).inflate(R.layout.fragment_bcz_web, null, false)
    )}

    /**
     * The navigator property delegates through this Lazy, so both resolve the same Navigator from
     * the Koin instance returned by getKoin.
     */
    val navigatorLazy = inject<Navigator>()
    private val navigator: Navigator by navigatorLazy
    private val userManager: UserManager by inject()
    /**
     * Sent as request headers only with the initial load in loadInitialUrl; later page navigation
     * does not carry them.
     */
    @JvmField val extraHeaders: MutableMap<String, String> = HashMap()

    @JvmField
    var listener: FragmentCallback? = null
    /**
     * Cleared by cancelPendingTask.
     */
    @JvmField
    var pendingTask: ScheduledFuture<*>? = null
    /**
     * Written by showError; while true, handleBack exits instead of going back in WebView history.
     */
    @JvmField var isError = false
    /**
     * Consumed in onActivityResult when the request code is 11.
     */
    @JvmField
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /** A title that the page's setTitle leaves as it is. */
    @JvmField
    var titleFixed = false


    /**
     * If the activity does not implement FragmentCallback, the cast failure is only logged and
     * listener stays null, so every listener?. call in this class does nothing.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            listener = activity as FragmentCallback
        } catch (e: ClassCastException) {
            Logger.error("", "BczWebFragment's activity does not implement OnFragmentInteractionListener... activity: $activity")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //允许视频无需用户手势自动播放
        binding.webView.let { webview ->
            try {
                // Wrapped in try so that a WebView settings failure is logged and does not stop
                // the rest of the setup.
                webview.settings.setMediaPlaybackRequiresUserGesture(false)
            } catch (e: Throwable) {
                Logger.errorWithStack(TAG, "", e)
            }
        }

        // Lets the host activity show a context menu for long presses on the WebView.
        requireActivity().registerForContextMenu(binding.webView)

        /**********************************  WebView Conf Start   */
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true //开启本地存储
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.textZoom = 100
        // An HTTPS page is not allowed to load HTTP subresources.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        binding.webView.settings.databaseEnabled = true
        // The database path goes under filesDir/webviewCache. If that folder is missing and cannot
        // be created, the activity cache directory is used instead.
        if (requireActivity().filesDir != null) {
            var cachePath = requireActivity().filesDir.toString() + "/webviewCache"
            val cacheFile = File(cachePath)

            if (!cacheFile.exists() && !cacheFile.mkdirs()) {
                cachePath = requireActivity().cacheDir.absolutePath
            }

            Logger.debug(TAG, "web cache path: $cachePath")
            binding.webView.settings.databasePath = cachePath
        }
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // Downloads started by the page go to DownloadHandler, which gets this fragment.
        binding.webView.setDownloadListener(DownloadHandler(this))

        binding.webView.settings.setMediaPlaybackRequiresUserGesture(false)
        // The retry listener is attached to the placeholder that showError displays.
        binding.blankBinding.group.setOnClickListener(RetryClickListener(this))

        //拼接UA
        val userAgent = String.format(Locale.CHINA, "%s/%s %s/%s %s/%s %s", "bcz_ma_android",
            PackageUtils.getVersionCode(activity),
            "android_version",
            BuildInfo.osVersion,
            "device_name",
            BuildInfo.deviceModel,
            "channel/magical_coach"
        )
        // Replaces the whole default user agent, so the result has the form
        // "bcz_ma_android/<versionCode> android_version/<os version> device_name/<model>
        // channel/magical_coach".
        binding.webView.settings.setUserAgentString(userAgent)

        // Both clients receive this fragment, so they can reach its fields such as isError,
        // filePathCallback and cookieData.
        binding.webView.webChromeClient = WebChromeHandler(this)
        binding.webView.webViewClient = WebViewHandler(this)

        // The second argument is the global name the page uses, for example
        // window.bcz_alipay.pay(json).
        binding.webView.addJavascriptInterface(AlipayBridge(), "bcz_alipay")
        binding.webView.addJavascriptInterface(WeixinPayBridge(), "bcz_weixinpay")
        binding.webView.addJavascriptInterface(jsi, "bcz_system")

        // distinctUntilChanged stops UserCookieObserver from firing again for a repeated user
        // value, and the observation ends with the view lifecycle.
        userManager.loggedInUser.asLiveData(lifecycleScope.coroutineContext).distinctUntilChanged().observe(viewLifecycleOwner, UserCookieObserver(this))

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 11 returns a picked file. If the result has no data URI, null is passed, which
        // tells the WebView the chooser produced nothing.
        if (requestCode == 11) {
            filePathCallback?.let {
                val resultData = data?.data?.let { result -> arrayOf(result) }
                it.onReceiveValue(resultData)
            }
        } else {
            // Every other result is emitted to the navigator's result flow in lifecycleScope,
            // because emit is a suspending call.
            lifecycleScope.launch {
                navigator.resultFlow.emit(Triple(requestCode, resultCode, data))
            }
        }
    }

    /**
     * The back key is handled here and the method returns false. Any other key returns true
     * without doing anything.
     */
    fun onBackKey(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackNav()
            return false
        }

        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape swaps the force-not-fullscreen flag for fullscreen, and portrait swaps it
        // back. Other orientations leave the window flags alone.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                //横屏
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                //竖屏
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView together with the fragment so page media and processing stop while it
        // is not visible.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed here, not in onDestroyView, because the lazy binding lives as
        // long as the fragment instance.
        binding.webView.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Called when a fragment transaction hides or shows this fragment, which does not trigger
     * onPause or onResume, so the WebView is paused and resumed here instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding.webView.let {
                it.onPause()
            }
        } else {
            binding.webView.let {
                it.onResume()
            }
        }
    }

    /**
     * Cancels and clears the scheduled task. A task that is already cancelled stays in
     * pendingTask.
     */
    fun cancelPendingTask() {
        pendingTask?.apply {
            if (!isCancelled) {
                pendingTask?.cancel(true)
                pendingTask = null
            }
        }
    }

    /**
     * The fragment field gives the posted runnables access to the outer fragment.
     */
    inner class AlipayBridge {
        @JvmField
        val fragment = this@BczWebFragment

        @JavascriptInterface
        fun pay(param: String?) {
            Logger.info(TAG, "call ali")
            // Reads the fragment's activity; when there is no activity, a different runnable is
            // posted instead of the payment.
            val activity = activity
            if (activity == null) {
                binding.webView.post(MultiTaskRunnable(3, this))
                return
            }

            // The raw JSON parameter is passed on unparsed; AliPayPayRunnable runs on the UI
            // thread through the WebView's handler.
            binding.webView.post(AliPayPayRunnable(this, param))
        }


    }

    inner class WeixinPayBridge {
        @JvmField
        val fragment = this@BczWebFragment

        /**
         * 调用微信支付
         * @param param 微信支付参数
         */
        @JavascriptInterface
        fun pay(param: String?) {
            Logger.info(TAG, "call weixinpay")

            // Unlike the Alipay bridge, this posts the payment runnable without checking for an
            // attached activity.
            binding.webView.post(WeChatPayRunnable(this, param))
        }

    }

    inner class SystemJSI {
        @JvmField
        val fragment = this@BczWebFragment
        /** Sends each navigatorTo result to the page's bcz_system.onNavigatorResult. */
        val resultEmitter = NavResultEmitter(this)
        /**
         * Set by setCustomNavBack; when true, handleBackNav lets NavBackRunnable handle back
         * presses instead of native history.
         */
        @JvmField
        var customNavBackEnabled = false //Java层是否拦截native back事件
        /**
         * Set by setCustomNavClose; it is not read in this class.
         */
        @JvmField
        var customNavCloseEnabled = false //Java层是否拦截native close导航事件

        /**
         * Marked volatile because it is assigned outside this class and cancelled from the
         * JavaScript bridge thread in confirmNavBack.
         */
        @JvmField
        @Volatile
        var confirmNavBackTask: ScheduledFuture<*>? = null
        @JvmField
        @Volatile
        var confirmNavCloseTask: ScheduledFuture<*>? = null

        @JavascriptInterface
        fun back() {
            val activity = activity ?: return
            // Each bridge method here returns early when the fragment is detached, so no runnable
            // is posted without an activity.
            binding.webView.post(MultiTaskRunnable(4, this))
        }

        /**
         * 退出当前页面
         */
        @JavascriptInterface
        fun exit() {
            val activity = activity ?: return
            listener?.onExit()
        }

        /**
         * 设置标题栏
         */
        @JavascriptInterface
        fun setTitle(title: String?) {
            val activity = activity ?: return
            // Goes through runOnUiThread rather than posting to the WebView; titleFixed marks a
            // title that this call should leave unchanged.
            activity.runOnUiThread(WebJsTask(4, this, title))
        }

        /**
         * 更改主题
         */
        @JavascriptInterface
        fun changeTheme(theme: String?) {
            val activity = activity ?: return
            try {
                // Gson reads JSON numbers in an untyped map as Double, so iconType is cast to
                // Double and truncated: {"backgroundColor":"ffffff","iconType":1} gives 1.0, which
                // becomes 1. A missing iconType throws at !! and is logged below.
                val map = Gson().fromJson(theme, MutableMap::class.java) as Map<String, Any>
                val backgroundColor = map["backgroundColor"] as String?
                val iconType = (map["iconType"] as Double?)!!.toInt()
                Logger.debug(TAG, "#$backgroundColor, $iconType")
                binding.webView.post(SetStatusBarColorRunnable(this, backgroundColor, iconType))
            } catch (e: Exception) {
                Logger.errorWithStack(TAG, "", e)
            }
        }

        /**
         * 打开新的网页容器页面
         */
        @JavascriptInterface
        fun openNativeAction(action: String?) {
            val activity = activity
            activity ?: return
            activity.let {
                // A null parse result is only logged. Landscape is checked before statusBar, so a
                // request with both opens the landscape route and drops statusBar.
                val repr = JsonParams.WebActivityIntentI.fromJson(action)
                if (repr == null) {
                    Logger.error("OpenNative", action.toString())
                } else if (repr.isLandscape) {
                    //横屏幕
                    ARouter.getInstance().build("/webcontainer/landscape")
                            .withString("title", repr.title)
                            .withString("web_url", repr.url)
                            .navigation(it)
                } else if (repr.statusBar != null) {
                    //全屏模式
                    ARouter.getInstance().build("/webcontainer/fullscreen")
                            .withString("title", repr.title)
                            .withString("web_url", repr.url)
                            .withParcelable("status_bar", repr.statusBar)
                            .navigation(it)
                } else {
                    ARouter.getInstance().build("/webcontainer/common")
                            .withString("title", repr.title)
                            .withString("web_url", repr.url)
                            .navigation(it)
                }
            }
        }

        /**
         * 剪切板
         */
        @JavascriptInterface
        fun copyToClipboard(clip: String?) {
            activity ?: return
            // The clip text is passed as given, including null.
            binding.webView.post(WebJsTask(0, this, clip))
        }

        /**
         * 自定义状态栏
         */
        @JavascriptInterface
        fun customizeStatusBar(statusBar: String?) {
            activity ?: return
            try {
                // Gson returns null for null or empty input, so then nothing is posted; malformed
                // JSON throws and is logged.
                val bar: JsonParams.StatusBar? = Gson().fromJson(statusBar, JsonParams.StatusBar::class.java)
                bar?.let {
                    binding.webView.post(WebJsTask(1, this, it))
                }
            } catch (e: Exception) {
                Logger.errorWithStack(TAG, "", e)
            }
        }

        /**
         * 设置关闭按钮是否显示
         */
        @JavascriptInterface
        fun setCloseButtonVisibility(visibility: String?) {
            activity ?: return
            try {
                // A null parse result is turned into an explicit exception so it reaches the catch
                // below and is logged. A missing "visibility" key posts null.
                val map = Gson().fromJson(visibility, MutableMap::class.java) as Map<String, Any>? ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.Map<kotlin.String, *>")
                val visible = map["visibility"] as Boolean?
                binding.webView.post(WebJsTask(3, this, visible))

            } catch (e: Exception) {
                Logger.errorWithStack(TAG, "", e)
            }
        }

        /**
         * 原生弹窗
         */
        @JavascriptInterface
        fun showDialog(param: String?) {
            try {
                // This method has no activity check; the dialog parameters are read from title,
                // content, positive and negative.
                val dialogParam: DialogParam? = Gson().fromJson(param, DialogParam::class.java)
                dialogParam?.let {
                    binding.webView.post(ShowDialogRunnable(this, it))
                }
            } catch (e: Exception) {
                Logger.errorWithStack(TAG, "", e)
            }
        }
        @JavascriptInterface
        fun dismissDialog() {
            binding.webView.post(MultiTaskRunnable(6, this))
        }
        /**
         * 后退二次确认
         */
        @JavascriptInterface
        fun confirmNavBack() {
            Logger.info(TAG, "confirmNavBack")
            // A null task gives null != true, which passes the check, and the safe call then does
            // nothing. A task that is already cancelled is not cancelled again.
            if (confirmNavBackTask?.isCancelled != true)
                confirmNavBackTask?.cancel(true)

        }
        /**
         * 关闭二次确认
         */
        @JavascriptInterface
        fun confirmNavClose() {
            Logger.info(TAG, "confirmNavClose")
            // The same rule as confirmNavBack applies here, using confirmNavCloseTask.
            if (confirmNavCloseTask?.isCancelled != true)
                confirmNavCloseTask?.cancel(true)
        }

        @JavascriptInterface
        fun getStatusBarHeight(): Double {
            // Returns the status bar height in dp, truncated to a whole number: 63 px at density
            // 2.625 gives 24.0. Without an activity it returns 0.0.
            return if (activity == null) {
                0.0
            } else {
                val res = activity!!.resources
                // 获得状态栏高度
                val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
                val statusHeight = res.getDimensionPixelSize(resourceId)
                Logger.info("StatusBarUtil", "getStatusBarDpHeight: %d", statusHeight)
                (statusHeight / res.displayMetrics.density).toInt().toDouble()
            }
        }

        /**
         * 支持拉起小程序
         */
        @JavascriptInterface
        fun launchMiniProgram(param: String?) {
            activity ?: return
            try {
                // A parse failure, or any failure in the WeChat SDK calls, is caught and logged
                // below.
                val repr: JsonParams.WeChatMiniProgramParam = JsonParams.WeChatMiniProgramParam.fromJson(param)
                val context: Context = requireContext()
                val userName: String? = repr.programId
                val path: String? = repr.programPath
                val type: Int = repr.programType
                val appId = "YOUR_WECHAT_APP_ID"
                val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId, false)
                // The app is registered with the WeChat SDK before the request is sent.
                api.registerApp(appId)
                val req = WXLaunchMiniProgram.Req()
                req.userName = userName // 小程序原始 id
                req.path = path
                // The default is the release program: programType 1 selects preview, 2 selects
                // test, and any other value, such as 0, keeps release.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                if (type == 1) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                } else if (type == 2) {
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
                }
                api.sendReq(req)
            } catch (e: Exception) {
                Logger.errorWithStack(TAG, "launch mini program failed", e)
            }
        }

        /**
         * 设置是否拦截native back事件
         */
        @JavascriptInterface
        fun setCustomNavBack(param: String?) {
            Logger.info(TAG, "%s", param)
            try {
                // When param is null, Gson returns null and reading enable throws; that exception
                // is caught and logged, so the flag keeps its old value.
                val repr = Gson().fromJson(param, CustomNavParam::class.java)
                customNavBackEnabled = repr.enable
            } catch (e: Exception) {
                Logger.errorWithStack(TAG, "", e)
            }
        }

        /**
         * 设置是否拦截native close导航事件
         */
        @JavascriptInterface
        fun setCustomNavClose(param: String?) {
            Logger.info(TAG, "%s", param)
            try {
                val repr = Gson().fromJson(param, CustomNavParam::class.java)
                customNavCloseEnabled = repr.enable
            } catch (e: Exception) {
                Logger.errorWithStack(TAG, "", e)
            }
        }

        /**
         * 原生导航
         */
        @JavascriptInterface
        fun navigatorTo(param: String?): Job = lifecycleScope.launch {
            navigateTo(param)
        }

        /**
         * Filled by Gson in showDialog; any field missing from the JSON stays null.
         */
        inner class DialogParam {
            var title: String? = null
            var content: String? = null
            var positive: String? = null
            var negative: String? = null
        }
    }

    /**
     * When the page has taken over back handling, NavBackRunnable gets the bridge. Otherwise
     * native handling runs.
     */
    fun handleBackNav() {
        if (jsi.customNavBackEnabled) {
            binding.webView.post(NavBackRunnable(jsi))
        } else {
            // Nav visibility comes from canGoBack before handleBack steps back, so it reflects the
            // history as it was at the moment of the press.
            listener?.setNavVisibility(if (binding.webView.canGoBack()) View.VISIBLE else View.GONE)
            handleBack()
        }

    }

    companion object {
        private const val TAG = "bczfragment"
        const val logId = 0
        const val DEFAULT_FLAGS = 0
        /**
         * The "web_url" key must match the key that loadInitialUrl reads.
         */
        fun newInstance(url: String): BczWebFragment {
            val fragment = BczWebFragment()
            val args = Bundle()

            args.putString("web_url", url)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must run after the view exists. A missing or empty URL shows the error page instead of
     * loading.
     */
    fun loadInitialUrl() {
        val bundle = arguments
        if (bundle == null || TextUtils.isEmpty(bundle.getString("web_url"))) {
            showError(true)
            return
        }

        val url = bundle.getString("web_url")
        if (url != null) {
            binding.webView.loadUrl(url, extraHeaders)
        }
    }

    fun handleBack() {
        Logger.debug(TAG, "error: $isError, canBack: ${binding.webView.canGoBack()}")
        // With isError true, back exits even when WebView history exists, because the error view
        // hides the WebView.
        if (!isError && binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // Exits only while attached to an activity.
            if (activity != null) {
                listener?.onExit()
            }
        }
    }

    /**
     * Switches between the WebView and the placeholder and sets isError, which handleBack reads.
     * The title is set to the error string on error, or cleared otherwise.
     */
    fun showError(error: Boolean) {
        isError = error
        Logger.debug(TAG, "error page: $error")
        if (error) {
            binding.webView.let {
                it.visibility = View.GONE
            }
            binding.blankBinding.root.let {
                it.show(true, false)
            }
            listener?.setPageTitle(getString(R.string.web_page_title_error))
        } else {
            binding.webView.let {
                it.visibility = View.VISIBLE
            }
            binding.blankBinding.root.let {
                it.show(false, true)
            }
            listener?.setPageTitle("")
        }
    }

    fun isCustomScheme(url: String?): Boolean {
        return !TextUtils.isEmpty(url) && !url!!.startsWith("http")
    }

    /**
     * Returns the global Koin instance, so the inject delegates above resolve from it.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    //恢复状态栏
    internal class UiVisibilityRestorer(fragment: BczWebFragment) : Runnable {
        /**
         * A weak reference, so a runnable that is still waiting does not keep the fragment alive.
         */
        val fragmentRef = WeakReference(fragment)
        var savedUiVisibility: Int

        /**
         * Records the decor view's system UI visibility at construction. It stores -1 when there
         * is no live activity or window, and run treats -1 as nothing to restore.
         */
        init {
            val activity = fragment.activity
            savedUiVisibility = if (activity != null && activity.window != null && !activity.isFinishing) {
                val window = activity.window
                if (window != null) {
                    window.decorView?.systemUiVisibility ?: -1
                } else -1
            } else -1
        }

        /**
         * Does nothing if the fragment has been collected, is detached, its activity is finishing,
         * or no value was recorded.
         */
        override fun run() {
            val fragment = fragmentRef.get() ?: return
            val activity = fragment.activity ?: return

            if (!activity.isFinishing && activity.window != null && savedUiVisibility != -1) {
                activity.window.decorView?.systemUiVisibility = savedUiVisibility
            }
        }
    }

}
