/*
 * Passes the class to e.c for id 0 and for id 1, so PRIMARY and SECONDARY give the same result;
 * any other id throws NullPointerException.
 */
package unnamed

import f1.o.a0.b.q2.b.u1.b.e

class JavaClassMapper(private val id: Int) : (Class<*>) -> Any? {

    override fun invoke(cls: Class<*>): Any? {
        return when (id) {
            0 -> e.c(cls)
            1 -> e.c(cls)
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val PRIMARY = JavaClassMapper(0)

        @JvmField
        val SECONDARY = JavaClassMapper(1)
    }
}
