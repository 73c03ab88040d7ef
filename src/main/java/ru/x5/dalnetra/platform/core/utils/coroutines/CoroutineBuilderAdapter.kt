package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Abstracts the job builder so rules can create either kind of job J.
 */
public interface CoroutineBuilderAdapter<T, J:Job> {

    public fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T,
    ): J
}
