/*
 * Exposes the logged-in user and personal info as Flows, plus update calls for gender, birthday,
 * position, nickname, avatar, and role with grade. Each update returns a Flow. Only updateAvatar
 * emits a typed String; the other updates and refreshUserInfo emit Any.
 */
package com.cyvofen.platform.api

import android.net.Uri
import com.cyvofen.platform.api.model.Gender
import com.cyvofen.platform.api.model.PersonalInfo
import com.cyvofen.platform.api.model.User
import kotlinx.coroutines.flow.Flow

/**
 * loggedInUser and currentPersonalInfo emit nullable values, so every collector has to handle
 * null.
 */
interface UserManager {

    /**
     * 得到登录用户
     */
    val loggedInUser: Flow<User?>

    /**
     * 判断用户是否登录
     */
    fun hasUserLogin(): Flow<Boolean>

    /**
     * 更新用户性别
     */
    fun updateSex(gender: Gender): Flow<Any>

    /**
     * 更新用户出生日期
     */
    fun updateBirthDay(birthday: Long): Flow<Any>

    /**
     * 更新用户标签
     */
    fun updatePosition(positionCode: Int, positionName: String): Flow<Any>

    /**
     * 更新用户昵称
     */
    fun updateNickName(nickName: String): Flow<Any>

    /**
     * 更新用户头像
     */
    fun updateAvatar(uri: Uri): Flow<String>

    /**
     * 更新用户角色 & 年级
     */
    fun updateRole(role: Int, grade: Int): Flow<Any>

    /**
     * 得到当前用户个人信息
     */
    val currentPersonalInfo: Flow<PersonalInfo?>

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo(): Flow<Any>
}
