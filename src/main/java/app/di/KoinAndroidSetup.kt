/*
 * Configures a Koin application: Android logging at debug level, the given Application as context,
 * and a custom logger installed last.
 */
package app.di

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

internal class KoinAndroidSetup(private val application: Application): (KoinApplication) -> Unit
{
	override operator fun invoke(it: KoinApplication)
	{
		it.androidLogger(Level.DEBUG)
		// The database providers' androidApplication() calls read the context set here.
		it.androidContext(application)
		// 最后设置的日志器会替换前面的 Android 日志器
		it.logger(KoinAndroidLogger())
	}

}
