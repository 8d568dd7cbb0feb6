package app.login.viewmodel

import com.cyvofen.magicacademy.login.ui.AccountVM
import f1.o.a0.b.q2.l.g2.c

object AccountVMFactory : Function2<j1.a.c.m.c, j1.a.c.j.a, AccountVM> {

    override fun invoke(scope: j1.a.c.m.c, parameters: j1.a.c.j.a): AccountVM {
        // Parameters are positional: 0 holds the Int role, 1 the Boolean login flag. A wrong type
        // fails the cast.
        val role = parameters.a(0, Int::class) as Int
        val login = parameters.a(1, Boolean::class) as Boolean
        return AccountVM(c.i(scope), role, login)
    }
}
