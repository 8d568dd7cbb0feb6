package app.personal.avatar

import com.cyvofen.magicacademy.personal.avatar.AvatarVM
import kotlinx.coroutines.flow.FlowCollector

/** Completion action of the avatar update: hides the loading state. */
class ModifyAvatarFinallyLambda(private val avatarVM: AvatarVM) : suspend FlowCollector<Any?>.(Throwable?) -> Unit {

    /**
     * The cause is ignored, so loading is cleared whether the flow completed or failed.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        avatarVM.loading.postValue(false)
    }
}
