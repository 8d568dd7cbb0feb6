package app.login.viewmodel

import com.cyvofen.magicacademy.login.role.GradeVM
import f1.o.a0.b.q2.l.g2.c

object GradeVMFactory : Function2<j1.a.c.m.c, j1.a.c.j.a, GradeVM> {

    override fun invoke(scope: j1.a.c.m.c, parameters: j1.a.c.j.a): GradeVM {
        // Builds a GradeVM from the scope; the parameters go unused.
        return GradeVM(c.i(scope))
    }
}
