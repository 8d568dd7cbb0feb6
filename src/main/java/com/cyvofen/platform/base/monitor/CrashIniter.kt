/*
 * Singleton Koin component that lazily resolves a UserManager and builds an MD5 hex id from the
 * Android ID plus the current time.
 */
package com.cyvofen.platform.base.monitor

import android.content.Context
import com.cyvofen.platform.api.UserManager
import app.bootstrap.lifecycle.PackageUtils
import app.bootstrap.log.Logger
import org.koin.core.component.KoinComponent
import java.io.ByteArrayInputStream
import java.math.BigInteger
import java.security.MessageDigest

object CrashIniter : KoinComponent {

    /**
     * Resolved from Koin on first access; synchronized initialization gives concurrent callers one
     * instance.
     */
    val userManager: UserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    // 设备ID加当前时间的MD5
    private fun generateMd5Id(context: Context): String {
        // The millisecond timestamp gives each call a different seed on the same device.
        val seed: String = "${PackageUtils.getAndroidId(context)}${System.currentTimeMillis()}"

        val inputStream = ByteArrayInputStream(seed.toByteArray())
        val md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(1024)
            var count = 0
            count = inputStream.read(buffer, 0, 1024)
            while (count != -1) {
                md5.update(buffer, 0, count)
                count = inputStream.read(buffer, 0, 1024)
            }
            inputStream.close()
        } catch (e: Exception) {
            Logger.error("Md5Utils", "Exception + ${e.message}")
            return ""
        }

        // BigInteger drops leading zeros, so the hex string can be shorter than 32 characters.
        return BigInteger(1, md5.digest()).toString(16) ?: ""
    }
}
