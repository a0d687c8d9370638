/*
 * Base for flow operators that wrap an upstream flow and let a subclass define collection in
 * flowCollect. collect runs flowCollect directly when no channel is requested and the target
 * context needs no dispatch; otherwise it falls back to ChannelFlow's channel-based path, where
 * produceImpl feeds flowCollect's output into the producer channel.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val upstream: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Collects upstream in newContext, while values reach downstream in its original context
    private suspend fun collectWithContextUndispatched(
        downstream: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        // Captures the caller's context before switching, because inside withContextUndispatched
        // coroutineContext would already be newContext.
        val originalContextCollector = downstream.withUndispatchedContextCollector(coroutineContext)
        return withContextUndispatched(newContext, originalContextCollector, block = { flowCollect(it) })
    }

    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when channel creation is not needed
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // Merges the operator's context into the caller's; if the result is equal to the
            // caller's context, nothing needs switching.
            val newContext = collectContext.newCoroutineContext(context)

            if (newContext == collectContext) {
                return flowCollect(collector)
            }

            // Same dispatcher: switch to the new context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // For example, when only a CoroutineName differs, the switch happens in place
                // without a new coroutine or channel.
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // slow-path
        super.collect(collector)
    }

    /**
     * SendingCollector sends each emitted value into the producer scope's channel.
     */
    override suspend fun produceImpl(scope: ProducerScope<T>) = flowCollect(SendingCollector(scope))

    // debug toString
    override fun toString(): String = "$upstream -> ${super.toString()}"
}
