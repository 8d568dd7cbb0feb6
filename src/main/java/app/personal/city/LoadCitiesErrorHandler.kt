/*
 * Serves as a flow catch handler: logs the error's stack trace under the city_chooser tag via
 * xlog, then hands it to the view model's handleError.
 */
package app.personal.city

import android.util.Log
import app.common.ext.handleError
import kotlinx.coroutines.flow.FlowCollector
import com.tencent.mars.xlog.Log as XLog

class LoadCitiesErrorHandler(private val viewModel: CityChooserViewModel) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        XLog.d("city_chooser", "" + Log.getStackTraceString(e))
        viewModel.handleError(e)
    }
}
