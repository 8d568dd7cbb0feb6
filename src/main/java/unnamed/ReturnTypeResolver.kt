/*
 * Resolves a Java reflection Type lazily for two kinds. Kind 0 gives a return type and treats
 * suspend functions specially. Kind 1 gives a parameter type, with a separate path for a receiver
 * on a fake override.
 */
package unnamed

import f1.o.a0.b.c1
import f1.o.a0.b.n2
import f1.o.a0.b.q
import f1.o.a0.b.q2.b.l0
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

class ReturnTypeResolver(val kind: Int, val target: Any) : Lambda<Type?>(0), kotlin.jvm.functions.Function0<java.lang.reflect.Type?> {
    override fun invoke(): Type? {
        return when (this.kind) {
            // For a suspend function, the type chosen by B from e().a() is used only if it is a
            // ParameterizedType with raw type Continuation. In that case the lower bound of its
            // wildcard argument is taken. Any null on this path, such as another raw type or a
            // non-wildcard argument, makes the elvis fall back to returnType of e().
            0 -> {
                (target as q).a.let {
                    val fn = it.h()
                    if (fn is f1.o.a0.b.q2.b.q && fn.isSuspend) {
                        (f1.g.j.B(it.e().a()) as? ParameterizedType)
                                .takeIf { it?.rawType == Continuation::class.java }
                                ?.run {
                                    (e1.p.b.n.f.M2(actualTypeArguments) as? WildcardType)
                                            ?.lowerBounds
                                            ?.let { e1.p.b.n.f.t0(it) }
                                }
                    } else null
                } ?: (target as q).a.e().returnType
            }
            // If the parameter from d() is an l0 equal to n2.e of b.h(), and that member is a
            // FAKE_OVERRIDE, the type comes from n2.h applied to b.h().b(). A null result there
            // throws KotlinReflectionInternalError. Otherwise the c-th entry of b.e().a() is
            // returned.
            1 -> (target as c1).run {
                d().let { parameter ->
                    if (parameter is l0 && n2.e(b.h()) == parameter && b.h().h() == CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                        n2.h(b.h().b() as f1.o.a0.b.q2.b.e)
                                ?: throw KotlinReflectionInternalError("Cannot determine receiver Java type of inherited declaration: $parameter")
                    } else b.e().a()[c] as Type
                }
            }
            else -> throw NullPointerException()
        }
    }

}
