/*
 * Returns target cast to List for kinds 0 and 1 alike; any other kind throws NullPointerException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ListSupplier(val kind: Int, val target: Any) : Lambda<List<*>>(0), kotlin.jvm.functions.Function0<List<*>> {

    override fun invoke(): List<*> {
        return when (this.kind) {
            0 -> target as List<*>
            1 -> target as List<*>
            else -> throw NullPointerException()
        }
    }
}
