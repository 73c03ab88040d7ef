/*
 * Adapts a Decompose Value to a StateFlow; value and replay read the source, and each collection
 * subscribes into its own MutableStateFlow, which also drops repeated equal values.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.utils

import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ValueStateFlow<T : Any>(private val source: Value<T>) : StateFlow<T> {
    override val value: T get() = source.value
    override val replayCache: List<T> get() = listOf(source.value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val flow = MutableStateFlow(source.value)
        val disposable = source.subscribe { flow.value = it }
        try {
            flow.collect(collector)
        } finally {
            // Collection only ends by cancellation or failure, so this unsubscribes.
            disposable.cancel()
        }
    }
}
