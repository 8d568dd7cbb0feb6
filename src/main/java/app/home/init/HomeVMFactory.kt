package app.home.init

import com.cyvofen.magicacademy.home.HomeVM
import com.cyvofen.platform.api.UserManager
import f1.o.a0.b.q2.l.g2.c

object HomeVMFactory : Function2<j1.a.c.m.c, j1.a.c.j.a, HomeVM> {

    override fun invoke(scope: j1.a.c.m.c, parameters: j1.a.c.j.a): HomeVM {
        // UserManager is looked up in the scope; the cast throws if another type returns.
        return HomeVM(c.i(scope), scope.c(UserManager::class, null, null) as UserManager)
    }
}
