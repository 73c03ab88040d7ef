/*
 * Holds at most one job in an AtomicReference and swaps it with a compare-and-set retry loop. When
 * the predicate rejects the current job, the new job is cancelled and the current one returned.
 * Otherwise the new job is installed and the old one cancelled. Each installed job clears the slot
 * when it completes.
 */
package ru.x5.dalnetra.platform.core.utils.coroutines

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

private class AtomicJobReference<J : Job> : JobReference<J> {

    private val ref = AtomicReference<J?>(null)

    override fun getCurrent(): J? = ref.get()

    override fun exchange(`new`: J) {
        checkAndExchange(`new`, ANY_JOB)
    }

    override fun checkAndExchange(`new`: J, predicate: (Job) -> Boolean): J {
        var currentJob: J? = null
        do {
            currentJob = ref.get()
            if (currentJob != null && !predicate(currentJob)) {
                `new`.cancel()
                return currentJob
            }
            val isUpdated = ref.compareAndSet(currentJob, `new`)
        } while (!isUpdated)
        currentJob?.cancel()
        `new`.invokeOnCompletion { cleanup(`new`) }
        return `new`
    }

    override fun cancel() {
        ref.get()?.cancel()
    }

    private fun cleanup(job: J) {
        // The slot is cleared only while it still holds this job, so a finished job never wipes
        // out the job that replaced it.
        ref.compareAndSet(job, null)
    }
}

public fun jobReference() : JobReference<Job> = AtomicJobReference<Job>()

public fun <T> asyncReference() : JobReference<Deferred<T>> = AtomicJobReference<Deferred<T>>()
