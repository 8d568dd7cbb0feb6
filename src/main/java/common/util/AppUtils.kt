package common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor

object AppUtils {
    /**
     * The application, for code that runs before Koin is up (MMKV's library loader).
     */
    @JvmField
    var appContextRef: WeakReference<Context> = WeakReference(null)

    /**
     * The generated route roots: this app's (AROUTER_MODULE_NAME app) and ARouter's own services.
     */
    private val ROUTE_ROOTS = listOf("app", "arouterapi")

    /**
     * Hands the route groups that arouter-compiler generated to ARouter, which otherwise finds them
     * by scanning the APK's dex files.
     */
    @JvmStatic
    fun initLogisticsCenter(context: Context, executor: ThreadPoolExecutor) {
        ROUTE_ROOTS.forEach { module ->
            val groups = HashMap<String, Class<out IRouteGroup>>()
            (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
                .getConstructor().newInstance() as IRouteRoot).loadInto(groups)
            groups.forEach { (group, type) ->
                LogisticsCenter.addRouteGroupDynamic(group, type.getConstructor().newInstance())
            }
        }
    }

    /**
     * The channel named in the manifest's meta-data "channel", or "" when none is given.
     */
    @JvmStatic
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("channel") ?: ""

    /**
     * Picks one image from the gallery / files (the result comes back as its content Uri).
     */
    @JvmStatic
    fun createPickImageIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

    @JvmStatic
    fun showFragmentMessage(fragment: Fragment, @StringRes message: Int, duration: Int) {
        Toast.makeText(fragment.requireContext(), message, duration).show()
    }

    @JvmStatic
    fun showActivityMessage(activity: Activity, @StringRes message: Int, duration: Int) {
        Toast.makeText(activity, message, duration).show()
    }
}
