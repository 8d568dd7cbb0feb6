package com.cyvofen.platform.service.webcontainer.contract

/**
 * setCustomNavBack / setCustomNavClose: {"enable": true} hands the back / close press to the page.
 */
class CustomNavParam(val enable: Boolean)

/**
 * navigatorTo: the native page to open ("bczclass://" + route path and query), whether it replaces the
 * web page, and the request code (12000..13000 sends the page's result back).
 */
class NavToParam(val url: String?, val isReplace: Boolean, val requestCode: Int?)

/**
 * What bcz_system.onNavigatorResult receives: the request and result codes and the result's extras as JSON.
 */
class NavToResult(val requestCode: Int, val resultCode: Int, val data: String?)
