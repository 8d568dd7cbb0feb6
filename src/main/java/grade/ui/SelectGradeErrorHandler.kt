/*
 * Serves as the catch block when a role update fails: it clears loading, shows a network-error
 * toast and logs the stack. It emits nothing, so the flow simply completes.
 */
package grade.ui

import app.bootstrap.log.Logger
import app.common.ext.showNetworkErrorToast
import com.cyvofen.magicacademy.login.role.GradeVM
import kotlinx.coroutines.flow.FlowCollector

class SelectGradeErrorHandler(
    private val viewModel: GradeVM
) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, error: Throwable) {
        viewModel.mutableLoading.postValue(false)
        viewModel.showNetworkErrorToast(error)
        Logger.errorWithStack("GradeVM", "", error)
    }

}
