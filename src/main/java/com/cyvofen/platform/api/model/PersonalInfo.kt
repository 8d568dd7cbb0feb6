package com.cyvofen.platform.api.model

/**
 * 个人信息
 */
data class PersonalInfo(val gender: Gender, val positionName: String, val birthday: Long)
