/*
 * Keeps one job per key in an immutable map held by an AtomicReference. Each change builds a new
 * map and retries compare-and-set until no other thread got there first. A predicate on the key's
 * current job decides between two outcomes: keep that job and cancel the new one, or install the
 * new one and cancel the old.
 */
package ru.x5.dalnetra.platform.core.utils.coroutines

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

private class AtomicJobReferenceMap<K, J : Job> : JobReferenceMap<K, J> {

    /**
     * The map is replaced as a whole and never mutated, so a failed compare-and-set shows that
     * another thread changed it.
     */
    private val jobs = AtomicReference<Map<K, J>>(emptyMap())

    override fun get(key: K): J? = jobs.get()[key]

    override fun invoke(key: K): JobReference<J> = KeyReference(key)

    override fun exchange(key: K, `new`: J) {
        checkAndExchange(key, `new`, ANY_JOB)
    }

    override fun checkAndExchange(key: K, `new`: J, predicate: (Job) -> Boolean): J {
        var currentJob: J? = null
        do {
            val currentJobs = jobs.get()
            currentJob = currentJobs[key]
            if (currentJob != null && !predicate(currentJob)) {
                `new`.cancel()
                return currentJob
            }
            // Copy, then overwrite the key: {a→j1} with key a and new j2 gives {a→j2}. The old map
            // stays intact, so a retry can start from it again.
            val newJobs = buildMap {
                putAll(currentJobs)
                put(key, `new`)
            }
            val isUpdated = jobs.compareAndSet(currentJobs, newJobs)
        } while (!isUpdated)
        currentJob?.cancel()
        `new`.invokeOnCompletion { cleanup(key, `new`) }
        return `new`
    }

    override fun cancel(key: K) {
        get(key)?.cancel()
    }

    override fun cancelAll() {
        // The map is emptied in one atomic step before any job is cancelled, so each job's cleanup
        // finds its key gone and returns without writing.
        val currentJobs = jobs.getAndSet(emptyMap())
        currentJobs.forEach { (_, job) -> job.cancel() }
    }

    private fun cleanup(key: K, expectedJob: J) {
        do {
            val currentJobs = jobs.get()
            val currentJob = currentJobs[key]
            // The key now holds another job or none, so this completed job must not remove it.
            if (currentJob != expectedJob) return
            val newJobs = currentJobs - key
            val isUpdated = jobs.compareAndSet(currentJobs, newJobs)
        } while (!isUpdated)
    }

    /**
     * Binds a single key so callers can use one map entry as a JobReference.
     */
    private inner class KeyReference(private val key: K) : JobReference<J> {

        override fun getCurrent(): J? = get(key)

        override fun exchange(`new`: J) = this@AtomicJobReferenceMap.exchange(key, `new`)

        override fun checkAndExchange(
            `new`: J,
            predicate: (Job) -> Boolean,
        ): J = this@AtomicJobReferenceMap.checkAndExchange(key, `new`, predicate)

        override fun cancel() = this@AtomicJobReferenceMap.cancel(key)
    }
}

public fun <K> jobReferenceMap(): JobReferenceMap<K, Job> = AtomicJobReferenceMap<K, Job>()

public fun <K, T> asyncReferenceMap(): JobReferenceMap<K, Deferred<T>> = AtomicJobReferenceMap<K, Deferred<T>>()
