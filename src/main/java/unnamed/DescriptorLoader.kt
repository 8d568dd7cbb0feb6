/*
 * Passes the target to f.m, cast to p1 with true for id 0 or to r1 with false for id 1.
 */
package unnamed

import e1.p.b.n.f
import f1.o.a0.b.p1
import f1.o.a0.b.r1

class DescriptorLoader(private val id: Int, private val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> f.m(target as p1, true)
            1 -> f.m(target as r1, false)
            else -> throw NullPointerException()
        }
    }
}
