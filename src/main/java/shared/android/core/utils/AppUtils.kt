/*
 * Static helpers for Java callers: an MD5 hex digest of a string, where null hashes as the empty
 * string, a permission check that tolerates a null context, and the image-pick intent from
 * common.util.AppUtils.
 */
package shared.android.core.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.security.MessageDigest

object AppUtils {
    /**
     * The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits.
     */
    @JvmStatic
    fun md5(text: String?): String =
        MessageDigest.getInstance("MD5").digest(text.orEmpty().toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * A null context yields false without asking the system.
     */
    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun getPickPhotoIntent(): Intent = common.util.AppUtils.createPickImageIntent()
}
