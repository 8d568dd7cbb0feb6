/*
 * Shows the user's personal info screen, which is reachable through the ARouter route on the
 * class. In onCreate it reads the lazy binding, attaches a click handler to the back button and to
 * each preference row, and then sets the content view. It then observes LiveData fields of
 * PersonalInfoVM with observers tied to this activity, so the rows update whenever the view model
 * emits.
 */
package com.cyvofen.magicacademy.personal

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvofen.magictutor.personal.R
import com.cyvofen.platform.base.PlatformActivity
import com.cyvofen.platform.base.widget.PreferenceView
import com.makeramen.roundedimageview.RoundedImageView
import app.common.view.singleClick
import com.alibaba.android.arouter.launcher.ARouter
import app.common.binding.ToolbarBinding as ActionBarBinding
import app.personal.info.BirthdayObserver
import app.personal.info.GenderObserver
import app.personal.info.ProgressObserver
import app.ui.binding.SettingsBinding
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import unnamed.PersonalInfoClickHandler
import unnamed.PersonalInfoObserver

@Route(path = "/personal/personalInfo")
class PersonalInfoActivity : PlatformActivity(), KoinComponent {
    /**
     * The router is resolved from Koin on its first read rather than at construction, and the
     * synchronized mode lets any thread make that first read.
     */
    private val routerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ARouter>()
    }

    val router: ARouter
        get() = routerLazy.value

    // Inflates the layout and binds its views; a missing required view fails with its resource name.
    private val bindingLazy: Lazy<SettingsBinding> = lazy {
        // The layout is inflated without a parent, so it is attached nowhere until setContentView
        // in onCreate takes the root.
        val view = layoutInflater.inflate(R.layout.activity_persional_info, null, false)
        // id is updated before each lookup, so when a lookup returns null it still holds that
        // view's ID for the error below.
        var id = R.id.action_bar
        val actionBarView = view.findViewById<View>(id)
        if (actionBarView != null) {
            val actionBar = ActionBarBinding.bind(actionBarView)
            id = R.id.avatar
            val avatar = view.findViewById<PreferenceView>(id)
            if (avatar != null) {
                id = R.id.avatar_img
                val avatarImg = view.findViewById<RoundedImageView>(id)
                if (avatarImg != null) {
                    id = R.id.birthday
                    val birthday = view.findViewById<PreferenceView>(id)
                    if (birthday != null) {
                        id = R.id.name
                        val name = view.findViewById<PreferenceView>(id)
                        if (name != null) {
                            id = R.id.position
                            val position = view.findViewById<PreferenceView>(id)
                            if (position != null) {
                                id = R.id.sex
                                val sex = view.findViewById<PreferenceView>(id)
                                if (sex != null) {
                                    // The root is cast to ConstraintLayout, so a layout with a
                                    // different root type would throw ClassCastException here.
                                    return@lazy SettingsBinding(
                                        view as ConstraintLayout, actionBar, avatar, avatarImg,
                                        birthday, name, position, sex
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if avatar_img is absent,
        // id equals R.id.avatar_img and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val binding: SettingsBinding
        get() = bindingLazy.value

    /**
     * NONE skips locking, so the first access must stay on one thread; here that access happens in
     * onCreate.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PersonalInfoVM>()
    }

    val viewModel: PersonalInfoVM
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first read of binding inflates the layout, so the views exist before handlers are
        // attached and before setContentView.
        binding.actionBar.title.setText(R.string.personal_info_page_title)
        // Each control gets its own handler, built with a distinct integer and this activity.
        binding.actionBar.back.singleClick(handler = PersonalInfoClickHandler(0, this))
        binding.avatar.singleClick(handler = PersonalInfoClickHandler(1, this))
        binding.name.singleClick(handler = PersonalInfoClickHandler(2, this))
        binding.sex.singleClick(handler = PersonalInfoClickHandler(3, this))
        binding.birthday.singleClick(handler = PersonalInfoClickHandler(4, this))
        binding.position.singleClick(handler = PersonalInfoClickHandler(5, this))

        // The binding root becomes the content only after every click handler is attached.
        setContentView(binding.root)

        // With this activity as lifecycle owner, values arrive only while it is started and the
        // observers are removed when it is destroyed. The first read of viewModel here also
        // obtains the view model.
        viewModel.avatarUrl.observe(this, PersonalInfoObserver(0, this))
        viewModel.birthdayMillis.observe(this, BirthdayObserver(this))
        viewModel.positionName.observe(this, PersonalInfoObserver(1, this))
        viewModel.nickname.observe(this, PersonalInfoObserver(2, this))
        viewModel.gender.observe(this, GenderObserver(this))
        viewModel.loading.observe(this, ProgressObserver(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
