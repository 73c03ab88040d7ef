/*
 * Builds read-only state flows whose value is recomputed from source state flows on every read,
 * while collection emits transformed source updates without consecutive duplicates; mapState and
 * combineStates each wrap such a getter and mapped flow in DerivedStateFlow.
 */
package ru.x5.dalnetra.platform.core.utils

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

class DerivedStateFlow<T>(
    private val getValue: () -> T,
    private val flow: Flow<T>
) : StateFlow<T> {

    override val value: T
        get() = getValue()

    /**
     * Each collection builds its own StateFlow in this scope, so upstream runs only while that
     * collector is active; since a StateFlow never completes, this never returns.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing = coroutineScope {
        flow.distinctUntilChanged().stateIn(this).collect(collector)
    }

    /**
     * Holds exactly one element, the freshly computed value.
     */
    override val replayCache: List<T>
        get() = listOf(value)
}

/** A state flow of [transform] of this one's value, computed when read. */
fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> =
    DerivedStateFlow(getValue = { transform(value) }, flow = map(transform))

/** A state flow of [transform] of three state flows' values, computed when read. */
fun <T1, T2, T3, R> combineStates(
    first: StateFlow<T1>,
    second: StateFlow<T2>,
    third: StateFlow<T3>,
    transform: (T1, T2, T3) -> R,
): StateFlow<R> = DerivedStateFlow(
    getValue = { transform(first.value, second.value, third.value) },
    flow = combine(first, second, third, transform),
)
