/*
 * Suspend callable for the splash activity; invoking it returns immediately.
 */
package app.splash

import com.cyvofen.magicacademy.SplashActivity

internal class SplashLoginCoroutine(private val owner: SplashActivity) 
{
	suspend operator fun invoke()
	{
		// 此处不做任何处理
	}

}
