package app.home.init

import com.cyvofen.magicacademy.home.ui.mine.MineModel
import f1.o.a0.b.q2.l.g2.c

/**
 * Builds a MineModel from the scope alone; parameters are never read.
 */
object MineModelFactory : Function2<j1.a.c.m.c, j1.a.c.j.a, MineModel> {

    override fun invoke(scope: j1.a.c.m.c, parameters: j1.a.c.j.a): MineModel {
        return MineModel(c.i(scope))
    }
}
