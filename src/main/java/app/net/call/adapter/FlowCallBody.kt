package app.net.call.adapter

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import java.lang.reflect.Type

/**
 * The body of the Flow that FlowCallAdapter returns: enqueues the call when the Flow is collected,
 * emits the decoded body once and cancels the call when the collector is cancelled.
 */
class FlowCallBody<T>(private val call: Call<T>, private val responseType: Type) : suspend (FlowCollector<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<T>) {
        collector.emit(suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(ContinuationCallback(continuation, responseType))
        })
    }
}
