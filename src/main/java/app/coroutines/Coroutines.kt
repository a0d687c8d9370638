@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs this block right away in the current thread under the thread context of
 * [completion], and resumes [completion] itself unless the block suspended.
 */
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    // The probe may return a wrapper for completion, so every resume below goes through
    // actualCompletion.
    val actualCompletion = probeCoroutineCreated(completion)
    val value =
        try {
            val context = completion.context
            // Installs the thread-local elements of completion's context only for the synchronous
            // part of the block. The finally restores the caller's state even when the block
            // throws.
            val oldValue = updateThreadContext(context, null)
            try {
                this.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            // A synchronous throw is handed to completion as a failure instead of reaching the
            // caller. The return keeps completion from being resumed a second time below.
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
    // When the block suspended, it resumes completion itself later, so resuming here would
    // complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] with this scope as its completion and returns its final state,
 * or [COROUTINE_SUSPENDED] when the block or the scope's children are still running.
 */
fun <T, R> ScopeCoroutine<T>.awaitAnyScopeResult(
    selector: R, block: suspend R.() -> T
): Any? {
    val result =
        try {
            block.startCoroutineUninterceptedOrReturn(selector, this)
        } catch (e: Throwable) {
            // A synchronous throw becomes a result, so the scope completes it like any other
            // outcome and still waits for its children.
            CompletedExceptionally(e)
        }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    // COMPLETING_WAITING_CHILDREN means children are still running, so the scope's final state
    // arrives later through resumption.
    val o = makeCompletingOnce(result)
    return if (o === COMPLETING_WAITING_CHILDREN) {
        COROUTINE_SUSPENDED
    } else {
        if (o is CompletedExceptionally) {
            throw o.cause
        }
        o.unboxState()
    }
}

/**
 * Like [awaitAnyScopeResult], but a timeout raised by this very scope does not
 * propagate: the block's own result is returned instead.
 */
fun <T, R> ScopeCoroutine<T>.awaitAnyTimeoutResult(
    selector: R, block: suspend R.() -> T
): Any? {
    val result =
        try {
            block.startCoroutineUninterceptedOrReturn(selector, this)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    val o = makeCompletingOnce(result)
    if (o === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }

    if (o is CompletedExceptionally) {
        val a = o.cause
        // Only a timeout raised by this scope is swallowed. A timeout from any other scope, and
        // every other failure, is rethrown.
        if (a !is TimeoutCancellationException || a.coroutine !== this) {
            throw a
        }
        // After this scope timed out, a failure of the block itself still propagates.
        if (result is CompletedExceptionally) {
            throw result.cause
        }

        // The block's value is returned as it stands, without unboxing.
        return result
    }

    return o.unboxState()
}
