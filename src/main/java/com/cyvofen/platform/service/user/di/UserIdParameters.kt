package com.cyvofen.platform.service.user.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/**
 * Each invocation calls parametersOf again with the captured id, and nothing is cached.
 */
class UserIdParameters(private val id: Long) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters {
        return parametersOf(id)
    }
}
