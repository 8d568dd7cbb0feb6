/*
 * Builds the profile screen. It inflates the layout, binds four view-model live values to the
 * loading indicator, avatar, nickname and id views for the life of the view, and sends taps on the
 * id, edit, feedback and about views to a click handler built per tap with a number. Logout first
 * asks for confirmation in a dialog and acts only on its positive button.
 */
package com.cyvofen.magicacademy.home.ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.core.module.homepage.databinding.FragmentMineBinding
import app.dialog.ConfirmDialog
import app.home.mine.ui.MineLogoutClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.homepage.R
import com.cyvofen.platform.api.IDomainService
import com.cyvofen.platform.api.stats.StatsService
import common.base.ktx.ui.onClick
import common.base.ktx.ui.showLoading
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.MineFragmentClickHandler

class MineFragment : Fragment() {
    /**
     * Set in onCreateView, and since it is lateinit, reading it before then throws.
     */
    lateinit var binding: FragmentMineBinding

    private val viewModelLazy = viewModel<MineModel>()

    val viewModel: MineModel by viewModelLazy

    val domainServiceLazy = inject<IDomainService>()

    /**
     * Koin resolves this, the router and the stats service on first read.
     */
    private val domainService by domainServiceLazy

    val routerLazy = inject<ARouter>()

    private val router by routerLazy

    val statsServiceLazy = inject<StatsService>()

    private val statsService by statsServiceLazy

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mine, container, false).apply {
            val binding = FragmentMineBinding.bind(this)
            // Copies the local binding into the field so code outside this block can reach the
            // views.
            this@MineFragment.binding = binding
            
            // These observers are bound to the view, so a new view doesn't add to the old ones.
            viewModel.loading.observe(
                viewLifecycleOwner,
                object : Observer<Boolean> {
                    override fun onChanged(isLoading: Boolean) {
                        // Shows or hides the loading indicator in this fragment's child manager as
                        // the flag changes.
                        childFragmentManager.showLoading(isLoading)
                    }
                }
            )

            viewModel.avatar.observe(
                viewLifecycleOwner,
                Observer<String?> { str ->
                    binding.avatar.loadAvatar(str)
                }
            )

            viewModel.nickname.observe(
                viewLifecycleOwner,
                Observer<String?> { str ->
                    binding.nickname.text = str
                }
            )

            // A null mobile value is shown as "ID: null", since the string template prints null as
            // text.
            viewModel.mobile.observe(
                viewLifecycleOwner,
                Observer<String?> { str ->
                    binding.userId.text = "ID: $str"
                }
            )

            // A tap on the id copies it to the clipboard.
            binding.userId.onClick {
                // A new handler is made for every tap, picked by the number, and called with the
                // tapped view.
                MineFragmentClickHandler(3, this@MineFragment)(it)
            }

            binding.edit.onClick {
                MineFragmentClickHandler(0, this@MineFragment)(it)
            }

            binding.feedback.onClick {
                MineFragmentClickHandler(1, this@MineFragment)(it)
            }

            binding.about.onClick {
                MineFragmentClickHandler(2, this@MineFragment)(it)
            }

            binding.logout.onClick {
                val builder = ConfirmDialog.Builder(requireContext())
                builder.title(getString(R.string.mine_dialog_logout_title))
                builder.args.putBoolean("cancellable", false)
                builder.positiveButton(getString(R.string.mine_dialog_logout_button_positive))
                val dialog = builder.build() as ConfirmDialog
                // Only the positive button is wired, and its callback argument is passed on to the
                // logout listener's onCancel.
                dialog.setOnPositiveClickListener {
                    MineLogoutClickListener(this@MineFragment).onCancel(it)
                }
                // Shown in the child manager under the tag "logout", so the dialog belongs to this
                // fragment.
                dialog.show(childFragmentManager, "logout")
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
