/*
 * Returns the result of j on a container for one combination chosen by id. Ids 0 to 3 take the
 * container from the this$0 of an a0.a target and pair u() or v() with DECLARED or INHERITED
 * member belonginess. Id 4 takes the owner h from a y0 target and passes it the result of
 * e.invoke(). Other ids throw NullPointerException.
 */
package unnamed

import f1.o.a0.b.a0
import f1.o.a0.b.q2.i.y.r
import f1.o.a0.b.y0
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl

/**
 * Computes the member list of a reflected container; [id] selects the scope and belonginess.
 */
class ReflectMemberLookup(private val id: Int, private val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val container = (target as a0.a).`this$0`
                return container.j(container.u(), KDeclarationContainerImpl.MemberBelonginess.DECLARED)
            }
            1 -> {
                val container = (target as a0.a).`this$0`
                return container.j(container.v(), KDeclarationContainerImpl.MemberBelonginess.DECLARED)
            }
            2 -> {
                val container = (target as a0.a).`this$0`
                return container.j(container.u(), KDeclarationContainerImpl.MemberBelonginess.INHERITED)
            }
            3 -> {
                val container = (target as a0.a).`this$0`
                return container.j(container.v(), KDeclarationContainerImpl.MemberBelonginess.INHERITED)
            }
            4 -> {
                val data = target as y0
                val owner = data.h
                val scope = data.e
                // The result of e.invoke() must be an r, or the cast throws ClassCastException.
                return owner.j(scope.invoke() as r, KDeclarationContainerImpl.MemberBelonginess.DECLARED)
            }
            else -> throw NullPointerException()
        }
    }
}
