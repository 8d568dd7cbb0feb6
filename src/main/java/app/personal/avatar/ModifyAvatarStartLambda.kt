package app.personal.avatar

import com.cyvofen.magicacademy.personal.avatar.AvatarVM
import kotlinx.coroutines.flow.FlowCollector

/** Start action of the avatar update: shows the loading state. */
class ModifyAvatarStartLambda(private val avatarVM: AvatarVM) : suspend FlowCollector<Any?>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // postValue works from any thread; observers see the change on a later main-thread pass.
        avatarVM.loading.postValue(true)
    }
}
