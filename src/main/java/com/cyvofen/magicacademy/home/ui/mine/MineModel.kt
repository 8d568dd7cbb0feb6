/*
 * Exposes the logged-in user and three text fields taken from it, and starts a refresh of the
 * user's info as soon as the model is created. The user LiveData follows UserManager's
 * loggedInUser flow through a mediator. nickname, avatar and mobile each map every user it
 * forwards. The refresh flow runs in viewModelScope, so it is cancelled when the model is cleared.
 */
package com.cyvofen.magicacademy.home.ui.mine

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.viewmodel.ScopedViewModel
import app.bootstrap.log.Logger
import app.livedata.ConditionalObserver
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.UserManager
import com.cyvofen.platform.api.model.User
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import org.koin.core.component.inject
import unnamed.UserFieldExtractor

/**
 * 个人信息数据
 */
class MineModel(application: Application) : ScopedViewModel(application) {

  val authService by inject<AuthService>()
  val userManager by inject<UserManager>()

  val user: LiveData<User?> = run {
    //用户信息数据
    val loggedIn = userManager.loggedInUser.asLiveData(viewModelScope.coroutineContext)
    // 只转发非空的用户
    val filtered = MediatorLiveData<User?>()
    // The predicate accepts only non-null users.
    filtered.addSource(loggedIn, ConditionalObserver(filtered, loggedIn) { current: User? -> current != null })
    filtered
  }
  // 用户信息拆分字段
  val nickname = user.map { UserFieldExtractor(1).apply(it) as String }
  /**
   * Each field runs the user through UserFieldExtractor with its own index and casts the result to
   * String, so the extractor must return a String for that index.
   */
  val avatar = user.map { UserFieldExtractor(2).apply(it) as String }
  val mobile = user.map { UserFieldExtractor(0).apply(it) as String }

  init {
    // 刷新用户信息, 失败时只记录日志
    userManager.refreshUserInfo()
      .catch {
        Logger.errorWithStack("MineModel", "", it)
      }
      .launchIn(viewModelScope)
  }
}
