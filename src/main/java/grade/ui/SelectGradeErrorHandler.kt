package grade.ui

import app.bootstrap.log.Logger
import app.common.ext.showNetworkErrorToast
import com.cyvofen.magicacademy.login.role.GradeVM
import kotlinx.coroutines.flow.FlowCollector

class SelectGradeErrorHandler(
    private val viewModel: GradeVM
) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(flc: FlowCollector<String>, t: Throwable) {
        // Clears loading first so the indicator stops even though the flow ends with this error.
        viewModel.mutableLoading.postValue(false)
        viewModel.showNetworkErrorToast(t)
        Logger.errorWithStack("GradeVM", "", t)
    }

}
