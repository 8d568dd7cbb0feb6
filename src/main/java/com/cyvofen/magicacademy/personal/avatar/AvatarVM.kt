/*
 * View model for the avatar screen: it holds the picked or captured image URI in LiveData, exposes
 * the logged-in user's avatar URL from UserManager, and uploads a new avatar through UserManager's
 * flow. The upload toggles the inherited loading state and fires a single error event on failure,
 * which the activity observes.
 */
package com.cyvofen.magicacademy.personal.avatar

import android.app.Application
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.event.SingleLiveEvent
import app.viewmodel.ScopedViewModel

import com.cyvofen.platform.api.UserManager

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.koin.core.component.inject

import java.io.File

internal class AvatarVM(
    app: Application
) : ScopedViewModel(app) {

    private val mutableAvatar = MutableLiveData<Uri?>()
    val avatar: LiveData<Uri?> = mutableAvatar

    /**
     * Publicly mutable; takePhoto writes here, and cameraUriData is a read-only view of the same
     * object.
     */
    val cameraUri = MutableLiveData<Uri?>()
    val cameraUriData: LiveData<Uri?> = cameraUri

    private val errorEvent = SingleLiveEvent<Void>()
    val errorEventData: SingleLiveEvent<Void> = errorEvent

    private val userManager by inject<UserManager>()

    /**
     * A null user, as when logged out, maps to an empty string rather than null.
     */
    val avatarUrl: LiveData<String> = userManager.loggedInUser.map { user ->
        user?.avatar ?: ""
    }.asLiveData(viewModelScope.coroutineContext)

    fun selectAvatar(uri: Uri) {
        // postValue works from any thread; observers get the URI later on the main thread, and
        // only the last of several quick posts.
        mutableAvatar.postValue(uri)
    }

    /**
     * onCompletion sits after catch, so loading is cleared on success and failure alike.
     */
    fun updateAvatar(uri: Uri) {
        userManager.updateAvatar(uri)
            .onStart { loading.value = true }
            .onEach {
                Toast.makeText(getApplication<Application>(), "头像修改成功", Toast.LENGTH_SHORT).show()
            }
            .catch { throwable ->
                errorEvent.call()
                // An error with no message still raises the event but shows no toast.
                throwable.message?.let { msg ->
                    Toast.makeText(getApplication<Application>(), msg, Toast.LENGTH_SHORT).show()
                }
            }
            .onCompletion { loading.value = false }
            .launchIn(viewModelScope)
    }

    fun takePhoto() {
        val application: Application = getApplication()

        fun getUri(): Uri {
            val photoDir: File? = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            val photoFile = File(photoDir, "take${System.currentTimeMillis()}.jpg")

            // getUriForFile throws IllegalArgumentException unless this authority matches a
            // FileProvider declared for the app.
            return FileProvider.getUriForFile(
                application,
                "com.cyvofen.magicacademy.fileprovider", photoFile
            )
        }

        cameraUri.postValue(getUri())
    }
}
