package com.cyvofen.platform.api

interface IDomainService {
    /**
     * Backend domains; DomainServiceImpl branches on the ordinal: 0 passport, 1 system, 2 avatar.
     */
    enum class Module { USER, SYSTEM, AVATAR }

    enum class URL { PROTOCOL_PRIVATE, PROTOCOL_USER, PROTOCOL_CHILD, FEEDBACK, COURSE_PAGE, LEARNING_PAGE }

    fun getDomain(module: Module): String

    fun getUrl(url: URL): String?
}
