/*
 * Helpers that run suspend work concurrently. asyncMap starts one async per element inside
 * coroutineScope, so a failure cancels the siblings, and returns results in input order;
 * asyncInvoke runs a list of suspend lambdas through it. The flow helper coordinates its launched
 * collectors through one shared counter and one shared deferred.
 */
package ru.x5.dalnetra.platform.core.utils

import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

suspend fun <T> Iterable<suspend () -> T>.asyncInvoke(): List<T> =
    asyncMap { it() }

suspend fun <T, R> Iterable<T>.asyncMap(transform: suspend (T) -> R): List<R> =
    coroutineScope {
        map {
            async { transform(it) }
        }.awaitAll()
    }

/**
 * Launches collection of every flow in [scope] and suspends until each flow has
 * handled its first value. Fails if a flow completes before emitting anything.
 */
suspend fun <T> List<Pair<Flow<T>, suspend (T) -> Unit>>.asyncCollectAndAwaitFirstEmissions(
    scope: CoroutineScope
): List<Job> {
    if (isEmpty()) return emptyList()

    // Counts flows that have not yet handled a value; when it reaches zero the caller is released.
    val remainingFlows = AtomicInteger(size)
    val deferred = CompletableDeferred<Unit>()

    return mapIndexed { index, pair ->
        val (flow, onValue) = pair
        val hasEmitted = AtomicBoolean(false)

        val job = scope.launch {
            flow.collect { value ->
                onValue(value)
                // Runs after onValue returns and succeeds only once per flow, so later values
                // never touch the counter.
                if (hasEmitted.compareAndSet(false, true)) {
                    if (remainingFlows.decrementAndGet() == 0) {
                        deferred.complete(Unit)
                    }
                }
            }
        }

        // Fires on normal end, failure or cancellation; if no value was handled, the deferred
        // fails with the job's cause, or with NoSuchElementException after a normal end. Once the
        // deferred has completed, this call has no effect.
        job.invokeOnCompletion { throwable ->
            if (!hasEmitted.get()) {
                deferred.completeExceptionally(
                    throwable ?: NoSuchElementException(
                        "Flow с индексом $index завершился, не передав значение"
                    )
                )
            }
        }

        job
    }.also { jobs ->
        try {
            deferred.await()
        } catch (e: Throwable) {
            // Any failure, including cancellation of the waiting caller, stops every collector
            // before rethrowing.
            jobs.forEach { it.cancel() }
            throw e
        }
    }
}
