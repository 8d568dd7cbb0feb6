/*
 * Koin definition that returns the ARouter singleton instead of creating an instance, and ignores
 * its parameters.
 */
package app.di

import com.alibaba.android.arouter.launcher.ARouter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RouterProvider: (Scope, DefinitionParameters) -> ARouter
{
	override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ARouter
	{
		return ARouter.getInstance()
	}
}
