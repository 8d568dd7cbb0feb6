/*
 * Ignores both scope and parameters and returns field a of target, whose expected type depends on
 * kind. Other kinds throw NullPointerException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ReceiverValueSelector(val kind: Int, val target: Any) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<j1.a.c.m.c, j1.a.c.j.a, Any?> {

    override fun invoke(scope: j1.a.c.m.c, parameters: j1.a.c.j.a): Any? {
        return when (this.kind) {
            0 -> (target as j1.a.a.a.a.a).a
            1 -> (target as j1.a.a.a.a.b).a
            else -> throw NullPointerException()
        }
    }

}
