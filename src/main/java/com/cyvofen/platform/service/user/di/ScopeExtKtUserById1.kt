package com.cyvofen.platform.service.user.di

import b.a.a.a.t0.m.m1.c
import k.a.c.i.a

/**
 * Each invocation calls c.A0 again with the captured id, and nothing is cached.
 */
class ScopeExtKtUserById1(private val id: Long) : () -> a {
    override fun invoke(): a {
        return c.A0(id)
    }
}
