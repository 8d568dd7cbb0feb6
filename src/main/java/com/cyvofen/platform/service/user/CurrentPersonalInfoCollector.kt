package com.cyvofen.platform.service.user

import com.cyvofen.platform.api.model.Gender
import com.cyvofen.platform.api.model.PersonalInfo
import app.user.db.entity.UserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentPersonalInfoCollector(
    private val collector: FlowCollector<PersonalInfo?>,
    private val flow: CurrentPersonalInfoFlow
) : FlowCollector<UserInfo?> {
    override suspend fun emit(value: UserInfo?) {
        // A null UserInfo is forwarded as null, not filtered, so downstream sees the info
        // disappear. Only gender, position name and birthday are kept.
        val personalInfo = value?.let {
            PersonalInfo(
                gender = Gender.of(it.gender),
                positionName = it.positionName,
                birthday = it.birthday
            )
        }

        collector.emit(personalInfo)
    }
}
