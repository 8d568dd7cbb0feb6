/*
 * Builds d2 values lazily from type parameters. Kind 0 pairs the r target with each entry of
 * h().typeParameters. Kind 1 pairs the owner reached through `this$0` with each entry of a().m().
 * Other kinds throw NullPointerException.
 */
package unnamed

import f1.o.a0.b.a0
import f1.o.a0.b.d2
import f1.o.a0.b.r
import kotlin.jvm.internal.Lambda

class TypeParameterMapper(val kind: Int, val target: Any) : Lambda<List<d2>?>(0), kotlin.jvm.functions.Function0<List<f1.o.a0.b.d2>?> {
    override fun invoke(): List<d2>? = when (this.kind) {
        0 -> (target as r<*>)
                .h().typeParameters
                .map { d2(target, it) }
        1 -> (target as a0.a)
                .a().m()
                .map {
                    d2((target as a0.a).`this$0`, it)
                }
        else -> throw NullPointerException()
    }
}
