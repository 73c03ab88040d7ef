/*
 * Hides whether a coroutine is built with launch or async, so a launch rule can start either kind
 * and get back the matching job type. The exclusive rules pass CoroutineStart.LAZY here so they
 * can decide when the job actually begins.
 */
package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * T is the block's result type and J is the job type the builder returns.
 */
public interface CoroutineBuilderAdapter<T, J:Job> {

    public fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T,
    ): J
}

/** Builds the job with [launch]. */
internal object LaunchBuilderAdapter : CoroutineBuilderAdapter<Unit, Job> {
    override fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context, start, block)
}

/** Builds the job with [async], so its result can be awaited. */
internal class AsyncBuilderAdapter<T> : CoroutineBuilderAdapter<T, Deferred<T>> {
    override fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> T,
    ): Deferred<T> = scope.async(context, start, block)
}
