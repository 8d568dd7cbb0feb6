/*
 * Screen for changing the user's avatar: it wires the header and modify button, then passes image
 * results to AvatarVM and renders the view model's LiveData through observers. Picked or camera
 * images go to selectAvatar, a crop result goes to updateAvatar, and the upload's loading and
 * error events are observed on this activity's lifecycle.
 */
package com.cyvofen.magicacademy.personal.avatar

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle

import unnamed.AvatarPhotoObserver
import app.common.ext.onClick
import app.common.ext.toast
import app.personal.avatar.AvatarUrlObserver
import app.personal.avatar.FinishObserver
import app.personal.avatar.LoadingObserver
import app.ui.binding.ProfileBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvofen.magictutor.personal.R
import com.cyvofen.platform.base.PlatformActivity
import com.yalantis.ucrop.UCrop

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/personal/modifyAvatar")
class AvatarSettingActivity : PlatformActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private val viewModel: AvatarVM by viewModel()

    val binding by lazy {
        ProfileBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11: picture picked from the gallery, 12: picture taken with the camera
        if (requestCode == 11 && resultCode == Activity.RESULT_OK || requestCode == 12 && resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                data?.let {
                    it.data?.let { url ->
                        viewModel.selectAvatar(url)
                    }
                }
            } else {
                // The camera branch reads the URI that takePhoto stored in the view model, not the
                // result intent.
                viewModel.cameraUriData.value?.let {
                    viewModel.selectAvatar(it)
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // A crop result with a null intent is ignored; otherwise RESULT_OK uploads the cropped
            // output and any other code shows the failure toast.
            data?.let { cropIntent ->
                if (resultCode == Activity.RESULT_OK) {
                    UCrop.getOutput(cropIntent)?.let {
                        viewModel.updateAvatar(it)
                    }
                } else {
                    toast(R.string.base_toast_failed)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.actionBar.back.onClick { finish() }
        binding.modify.onClick {
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 11)
        }
        binding.actionBar.back.imageTintList = ColorStateList.valueOf(getColor(R.color.primary_white))
        binding.actionBar.title.setText(R.string.personal_info_avatar_title)
        binding.actionBar.title.setTextColor(getColor(R.color.primary_white))
        // binding is inflated lazily on its first access above, so the views are configured before
        // the root is attached.
        setContentView(binding.root)
        // Observers are bound to this activity's lifecycle; avatar and cameraUriData get the same
        // observer type with different first arguments.
        viewModel.avatar.observe(this, AvatarPhotoObserver(0, this))
        viewModel.avatarUrl.observe(this, AvatarUrlObserver(this))
        viewModel.cameraUriData.observe(this, AvatarPhotoObserver(1, this))
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.errorEventData.observe(this, FinishObserver(this))
    }
}
