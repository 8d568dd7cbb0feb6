package app.login.viewmodel

import com.cyvofen.magicacademy.login.ui.LoginViewModel
import f1.o.a0.b.q2.l.g2.c

object LoginViewModelFactory : Function2<j1.a.c.m.c, j1.a.c.j.a, LoginViewModel> {

    override fun invoke(scope: j1.a.c.m.c, parameters: j1.a.c.j.a): LoginViewModel {
        // Builds a LoginViewModel from the scope; the parameters go unused.
        return LoginViewModel(c.i(scope))
    }
}
