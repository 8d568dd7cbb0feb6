/*
 * Error handler shaped for a flow catch block; the collector and the throwable are not used.
 */
package app.splash

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.SplashActivity
import com.cyvofen.magictutor.splash.R
import kotlinx.coroutines.flow.FlowCollector

internal class SplashNavigateCoroutine(private val owner: SplashActivity) 
{
	// 出错时跳转到 /user/login/third 并关闭启动页
	suspend operator fun invoke(collector: FlowCollector<*>, it: Throwable)
	{
		ARouter.getInstance()
		.build("/user/login/third")
		.withTransition(R.anim.alpha_fade_in, R.anim.alpha_fade_out)
		.navigation(owner)

		// Finishing after navigation takes the splash screen off the back stack, so Back does not
		// return to it.
		owner.finish()
	}
}
