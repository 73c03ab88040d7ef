package ru.x5.dalnetra.aura.features.servicesPowers.common.utils

import kotlinx.coroutines.flow.MutableStateFlow

class OptimisticValues<Key, Value>(initial: Map<Key, Value> = emptyMap()) {
    val values: MutableStateFlow<Map<Key, Value>> = MutableStateFlow(initial)
    // The call that last put each key, so a replaced call doesn't remove the newer value.
    private val owners = MutableStateFlow<Map<Key, Any>>(emptyMap())

    /**
     * newValue shows in values only while update runs, and the key is removed afterwards, unless
     * a newer update of the key has put its own value meanwhile.
     */
    suspend fun update(key: Key, newValue: Value, update: suspend () -> Unit) {
        val owner = Any()
        owners.updateMap { put(key, owner) }
        values.updateMap { put(key, newValue) }
        try {
            update()
        } finally {
            var owned = false
            owners.updateMap { owned = get(key) === owner; if (owned) remove(key) }
            if (owned) values.updateMap { remove(key) }
        }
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
