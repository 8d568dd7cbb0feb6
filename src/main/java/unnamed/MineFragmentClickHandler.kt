/*
 * Runs the click actions of MineFragment, chosen by id. Id 0 opens the personal info page, id 1
 * opens the feedback web page with a title and a URL from the domain service, id 2 opens the about
 * page, and id 3 copies the shown user id to the clipboard. The feedback and about clicks also
 * queue a stats event under "magic_mine". The target is cast to MineFragment before the id is
 * checked, so a different target throws ClassCastException even when the id is unknown.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.common.base.util.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.home.ui.mine.MineFragment
import com.cyvofen.magicacademy.homepage.R
import com.cyvofen.platform.api.IDomainService

/**
 * Click actions of the mine page; [id] selects which action runs.
 */
class MineFragmentClickHandler(private val id: Int, private val target: Any?) : (View) -> Unit {

    override fun invoke(view: View) {
        val fragment = target as MineFragment
        when (id) {
            0 -> {
                fragment.routerLazy.value.build("/personal/personalInfo").navigation()
            }
            1 -> {
                ARouter.getInstance().build("/webcontainer/common")
                    .withString("title", fragment.getString(R.string.feedback_title))
                    .withString(
                        "web_url",
                        fragment.domainServiceLazy.value.getUrl(IDomainService.URL.FEEDBACK)
                    )
                    .navigation()
                fragment.statsServiceLazy.value.enqueue("magic_mine", "mine_feedback_click")
            }
            2 -> {
                fragment.routerLazy.value.build("/mine/aboutus").navigation()
                fragment.statsServiceLazy.value.enqueue("magic_mine", "mine_about_click")
            }
            3 -> {
                // Context is null when the fragment is detached; the copy is then skipped, but the
                // toast below still shows.
                val context = fragment.context
                if (context != null) {
                    val userId = fragment.binding.userId
                    // A null text is copied as an empty string.
                    val id = userId.text?.toString() ?: ""

                    val clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("label", id))
                }

                AppUtils.toast(fragment, R.string.mine_info_id_copied, Toast.LENGTH_SHORT)
            }
            else -> throw NullPointerException()
        }
    }
}
