/*
 * Per-key form of JobReference: invoke gives a JobReference bound to one key, and cancelAll
 * cancels every stored job.
 */
package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlinx.coroutines.Job

public interface JobReferenceMap<K, J : Job> {

    public fun get(key: K): J?

    public operator fun invoke(key: K): JobReference<J>

    public fun exchange(key: K, `new`: J)

    public fun checkAndExchange(key: K, `new`: J, predicate: (Job) -> Boolean): J

    public fun cancel(key: K)

    public fun cancelAll()
}
