package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Ensures only one job executes at a time.
 * The new job replaces the current one at once, and the current one is cancelled.
 */
private class EagerExclusiveLaunchRule<T, J : Job>(
    private val jobRef: JobReference<J>,
) : CoroutineLaunchRule<T, J> {

    override fun launch(
        scope: CoroutineScope,
        adapter: CoroutineBuilderAdapter<T, J>,
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> T,
    ): J {
        // Created LAZY so the previous job is cancelled before any of the new job's code runs.
        val job = adapter.launch(scope, context, CoroutineStart.LAZY, block)
        jobRef.exchange(job)
        if (start != CoroutineStart.LAZY) {
            job.start()
        }
        return job
    }
}

/**
 * Ensures only one job executes at a time.
 */
public fun <T, J : Job> eagerlyExclusive(job: JobReference<J>): CoroutineLaunchRule<T, J> =
    EagerExclusiveLaunchRule(job)

/** [eagerlyExclusive] of this job reference, in the form its callers write it (`job.eagerlyExclusive()`). */
@JvmName("eagerlyExclusiveOf")
public fun <T, J : Job> JobReference<J>.eagerlyExclusive(): CoroutineLaunchRule<T, J> = eagerlyExclusive(this)
