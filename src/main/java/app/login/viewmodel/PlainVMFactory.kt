package app.login.viewmodel

import grade.model.GradeModelUtil

object PlainVMFactory : Function2<j1.a.c.m.c, j1.a.c.j.a, GradeModelUtil> {

    override fun invoke(scope: j1.a.c.m.c, parameters: j1.a.c.j.a): GradeModelUtil {
        // Needs neither scope nor parameters, so every call returns a new GradeModelUtil.
        return GradeModelUtil()
    }
}
