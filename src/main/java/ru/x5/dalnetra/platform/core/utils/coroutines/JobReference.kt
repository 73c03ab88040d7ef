/*
 * Contract for a slot holding one job that can be replaced, conditionally replaced or cancelled.
 */
package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlinx.coroutines.Job

public interface JobReference<J : Job> {

    public fun getCurrent(): J?

    public fun exchange(`new`: J)

    public fun checkAndExchange(`new`: J, predicate: (Job) -> Boolean): J

    public fun cancel()

}
