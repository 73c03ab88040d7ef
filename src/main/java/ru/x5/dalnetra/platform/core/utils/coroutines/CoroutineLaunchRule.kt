/*
 * Decides how a new coroutine relates to others, such as replacing or yielding to a running job,
 * while the adapter does the building.
 */
package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

public interface CoroutineLaunchRule<T, J : Job> {

    public fun launch(
        scope: CoroutineScope,
        adapter: CoroutineBuilderAdapter<T, J>,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T,
    ): J
}
