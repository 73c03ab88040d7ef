/*
 * Launch, launchIn and async overloads hand the coroutine to a launch rule instead of starting it
 * directly. Each one pairs the rule with the matching builder adapter.
 */
package ru.x5.dalnetra.platform.core.utils.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

public fun CoroutineScope.launch(
    rule: CoroutineLaunchRule<Unit, Job>,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = rule.launch(this, LaunchBuilderAdapter, context, start, block)

public fun <T> Flow<T>.launchIn(scope: CoroutineScope, rule: CoroutineLaunchRule<Unit, Job>): Job = rule.launch(scope, LaunchBuilderAdapter) {
    // collect() with no action just drains the flow, so the job runs until the flow ends or is
    // cancelled.
    this@launchIn.collect()
}

/**
 * A new AsyncBuilderAdapter is made per call, because its type parameter follows T.
 */
public fun <T> CoroutineScope.async(
    rule: CoroutineLaunchRule<T, Deferred<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T,
): Deferred<T> = rule.launch(this, AsyncBuilderAdapter(), context, start, block)
