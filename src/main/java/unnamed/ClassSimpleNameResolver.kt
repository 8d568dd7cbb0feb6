/*
 * Resolves a class-name string lazily for one of two kinds. Both read the Java class held in d_3
 * of the owner reached through `this$0`. Anonymous classes give null in both kinds. When the flag
 * c of the value from s() is set, kind 0 gives null and kind 1 rebuilds the name from the Java
 * simple name. Otherwise kind 0 reads the name through b().b() and kind 1 through j().b(). Other
 * kinds throw NullPointerException.
 */
package unnamed

import f1.o.a0.b.a0
import kotlin.jvm.internal.Lambda

class ClassSimpleNameResolver(val kind: Int, val target: Any) : Lambda<String?>(0), kotlin.jvm.functions.Function0<String?> {
    override fun invoke(): String? = when (this.kind) {
        0 -> (target as a0.a).`this$0`.let {
            if (!it.d_3.isAnonymousClass) {
                it.s().let {
                    if (it.c)
                        null
                    else it.b().b()
                }
            } else null
        }
        1 -> (target as a0.a).`this$0`.let {
            if (!it.d_3.isAnonymousClass) {
                it.s().let { classId ->
                    if (classId.c) {
                        // local classes: cut the enclosing method or constructor name from the simple name
                        val jClass = it.d_3
                        val simpleName = jClass.simpleName
                        val enclosingMethod = jClass.enclosingMethod
                        if (enclosingMethod != null) {
                            f1.q.k.F(simpleName, enclosingMethod.name + "\$", null, 2)
                        } else {
                            val enclosingConstructor = jClass.enclosingConstructor
                            if (enclosingConstructor != null) {
                                f1.q.k.F(simpleName, enclosingConstructor.name + "\$", null, 2)
                            } else {
                                // With neither an enclosing method nor an enclosing constructor,
                                // the simple name goes to E with the '$' character instead of a
                                // name prefix.
                                f1.q.k.E(simpleName, '$', null, 2)
                            }
                        }
                    } else
                        classId.j().b()
                }
            } else null
        }
        else -> throw NullPointerException()
    }
}
