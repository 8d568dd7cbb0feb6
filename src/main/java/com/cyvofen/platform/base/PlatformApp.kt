package com.cyvofen.platform.base

import android.app.Application

/**
 * Open Application subclass with no members of its own.
 */
open class PlatformApp : Application()
