package app.personal.avatar

import app.bootstrap.log.Logger
import com.cyvofen.magicacademy.personal.avatar.AvatarVM
import common.android.ktx.utils.toast
import kotlinx.coroutines.flow.FlowCollector

/** Error handler of the avatar update: shows and logs the failure. */
class ModifyAvatarErrorLambda(private val avatarVM: AvatarVM) : suspend FlowCollector<Any?>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // Shows the error to the user, then logs its full stack under the AvatarVM tag.
        avatarVM.toast(error)
        Logger.errorWithStack("AvatarVM", "", error)
    }
}
