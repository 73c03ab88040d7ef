package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Ensures only one job executes at a time.
 * The new job is created in LAZY state and replaces the current one only
 * if the current job has already finished; otherwise the new job is cancelled.
 *
 * Note the newer job will not start if older job is stuck or doing uninterruptible operations
 */
private class LazyExclusiveLaunchRule<T, J : Job>(
    private val jobRef: JobReference<J>,
) : CoroutineLaunchRule<T, J> {

    override fun launch(
        scope: CoroutineScope,
        adapter: CoroutineBuilderAdapter<T, J>,
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> T,
    ): J {
        // Created LAZY so a rejected job is cancelled before any of its code runs.
        val job = adapter.launch(scope, context, CoroutineStart.LAZY, block)
        val updatedCurrentJob = jobRef.checkAndExchange(job, FINISHED_JOB)
        // Starts only if the new job was installed; a LAZY request leaves starting to the caller.
        if (updatedCurrentJob == job && start != CoroutineStart.LAZY) {
            job.start()
        }
        // May be the still-running previous job rather than the one just created.
        return updatedCurrentJob
    }
}

/**
 * Ensures only one job executes at a time.
 * The new job is created in LAZY state and replaces the current one only
 * if the current job has already finished; otherwise the new job is cancelled.
 *
 * Note the newer job will not start if older job is stuck or doing uninterruptible operations
 */
public fun <T, J : Job> lazilyExclusive(job: JobReference<J>): CoroutineLaunchRule<T, J> =
    LazyExclusiveLaunchRule(job)

/** [lazilyExclusive] of this job reference, in the form its callers write it (`job.lazilyExclusive()`). */
@JvmName("lazilyExclusiveOf")
public fun <T, J : Job> JobReference<J>.lazilyExclusive(): CoroutineLaunchRule<T, J> = lazilyExclusive(this)
