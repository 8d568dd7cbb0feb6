package app.login.viewmodel

import com.cyvofen.magicacademy.login.ui.RequestLoginVM
import f1.o.a0.b.q2.l.g2.c

object RequestLoginVMFactory : Function2<j1.a.c.m.c, j1.a.c.j.a, RequestLoginVM> {

    override fun invoke(scope: j1.a.c.m.c, parameters: j1.a.c.j.a): RequestLoginVM {
        // Builds a RequestLoginVM from the scope; the parameters go unused.
        return RequestLoginVM(c.i(scope))
    }
}
