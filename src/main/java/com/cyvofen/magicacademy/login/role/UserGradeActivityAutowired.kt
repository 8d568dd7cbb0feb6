/*
 * Fills UserGradeActivity's type, role and grade from its intent's int extras. Each field keeps
 * its current value when its extra is missing or not stored as an int.
 */
package com.cyvofen.magicacademy.login.role

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserGradeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a UserGradeActivity; any other object makes this cast throw.
        val substitute = target as UserGradeActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.role = substitute.intent.getIntExtra("role", substitute.role)
        substitute.grade = substitute.intent.getIntExtra("grade", substitute.grade)
    }
}
