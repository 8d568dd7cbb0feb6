/*
 * Each call builds a fresh SupervisorJob with no parent, on the IO dispatcher, so one failing
 * child coroutine does not cancel its siblings.
 */
package app.cache;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class StatsScope implements CoroutineScope {
    @Override
    public CoroutineContext getCoroutineContext() {
        return SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO());
    }
}
