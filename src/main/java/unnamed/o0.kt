package unnamed

import org.koin.core.module.Module

/**
 * Module bodies of the network (m) and pay (l) modules.
 */
object o0 {
    @JvmField
    val m: Module.() -> Unit = {}

    @JvmField
    val l: Module.() -> Unit = {}
}
