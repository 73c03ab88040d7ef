/*
 * Keeps one nullable temporary store assignment in three places: an in-memory field, JSON in
 * suspend settings, and a state flow for observers. Save updates all three under one mutex. Get
 * uses the memory copy, or else decodes and caches the persisted string. Observing first runs get,
 * so a persisted value reaches the flow.
 */
package ru.x5.dalnetra.aura.common.storage.temporaryStore

import com.russhwolf.settings.coroutines.SuspendSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreAssignment

class TemporaryStoreStorageImpl(
    private val settings: SuspendSettings,
) : TemporaryStoreStorage {

    private val mutex = Mutex()
    /**
     * Starts at null, so collectors see null until get or save emits.
     */
    private val assignmentFlow = MutableStateFlow<TemporaryStoreAssignment?>(null)

    /**
     * Null means either not yet loaded or cleared, so get re-reads settings in both cases.
     */
    private var assignment: TemporaryStoreAssignment? = null

    override suspend fun save(assignment: TemporaryStoreAssignment?) {
        mutex.withLock {
            this.assignment = assignment
            settings.putString(
                key = TEMPORARY_STORE_ASSIGNMENT,
                value = Json.encodeToString(
                    serializer = TemporaryStoreAssignment.serializer().nullable,
                    value = assignment,
                )
            )
            assignmentFlow.emit(assignment)
        }
    }

    override suspend fun get(): TemporaryStoreAssignment? = mutex.withLock {
        // A missing key or undecodable JSON yields null and leaves the cache and flow unchanged.
        assignment ?: settings.getStringOrNull(TEMPORARY_STORE_ASSIGNMENT)
            ?.let { decodeAssignment(it) }
            ?.also { decodedValue ->
                assignment = decodedValue
                assignmentFlow.emit(decodedValue)
            }
    }

    override fun observe(): Flow<TemporaryStoreAssignment?> {
        return assignmentFlow.onStart { get() }
    }

    override suspend fun clear() {
        // Persists the JSON encoding of null rather than removing the key.
        save(null)
    }

    private fun decodeAssignment(value: String): TemporaryStoreAssignment? {
        return runCatching {
            Json.decodeFromString(
                deserializer = TemporaryStoreAssignment.serializer().nullable,
                string = value,
            )
        }.getOrNull()
    }
}
