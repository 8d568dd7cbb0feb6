/*
 * Gives an iterator over target, treated as an array passed to V1 for kind 0 or as an Iterable for
 * kind 1. Other kinds throw NullPointerException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IteratorSupplier(val kind:Int, val target:Any):Lambda<Iterator<*>>(0), Function0<Iterator<*>>{
    override fun invoke(): Iterator<*>  {
        return when(kind){
            0-> e1.p.b.n.f.V1(target as Array<*>)
            1-> (target as Iterable<*>).iterator()
            else -> throw NullPointerException()
        }
    }
}
