/*
 * Supplies target cast to l0 on each call; kinds 0 and 1 give the same result, and other kinds
 * throw NullPointerException.
 */
package unnamed

import f1.o.a0.b.q2.b.l0
import kotlin.jvm.internal.Lambda

class DescriptorSupplier(val kind: Int, val target: Any) : Lambda<l0?>(0), kotlin.jvm.functions.Function0<f1.o.a0.b.q2.b.l0?> {

    override fun invoke(): l0? {
        return when (this.kind) {
            0 -> target as l0
            1 -> target as l0
            else -> throw NullPointerException()
        }
    }
}
