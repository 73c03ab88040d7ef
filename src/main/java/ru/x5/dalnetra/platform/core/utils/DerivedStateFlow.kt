package ru.x5.dalnetra.platform.core.utils

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/**
 * value is read on demand from getValue; collectors instead receive the wrapped flow.
 */
class DerivedStateFlow<T>(
    private val getValue: () -> T,
    private val flow: Flow<T>
) : StateFlow<T> {

    override val value: T
        get() = getValue()

    override suspend fun collect(collector: FlowCollector<T>): Nothing = coroutineScope {
        // Each collector gets its own deduplicated state flow, scoped to that collection.
        flow.distinctUntilChanged().stateIn(this).collect(collector)
    }

    override val replayCache: List<T>
        get() = listOf(value)
}
