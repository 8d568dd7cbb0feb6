package app.navigation

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The router the pages get from Koin (navigationModule binds ARouter's instance).
 */
typealias ARouterCore = ARouter
