package ru.x5.dalnetra.aura.features.servicesPowers.common.utils

import kotlinx.coroutines.flow.MutableStateFlow

class OptimisticValues<Key, Value>(initial: Map<Key, Value> = emptyMap()) {
    val values: MutableStateFlow<Map<Key, Value>> = MutableStateFlow(initial)

    /**
     * newValue shows in values only while update runs, and the key is removed afterwards.
     */
    suspend fun update(key: Key, newValue: Value, update: suspend () -> Unit) {
        values.updateMap { put(key, newValue) }
        update()
        values.updateMap { remove(key) }
    }
    /**
     * Retries until no concurrent change replaced the map between read and write, so concurrent
     * puts and removes are not lost.
     */
    private fun <K, V> MutableStateFlow<Map<K, V>>.updateMap(operation: MutableMap<K, V>.() -> Unit) {
        do {
            val prevValue = value
            val nextValue = prevValue.toMutableMap().also(operation)
        } while (!compareAndSet(prevValue, nextValue))
    }
}
