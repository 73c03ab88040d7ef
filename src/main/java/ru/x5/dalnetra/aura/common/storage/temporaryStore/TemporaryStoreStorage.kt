/*
 * Contract for persisting one optional temporary store assignment, read once with get or
 * continuously with observe, and removed with clear.
 */
package ru.x5.dalnetra.aura.common.storage.temporaryStore

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreAssignment

interface TemporaryStoreStorage {
    suspend fun save(assignment: TemporaryStoreAssignment?)
    /**
     * Null when nothing is stored.
     */
    suspend fun get(): TemporaryStoreAssignment?
    fun observe(): Flow<TemporaryStoreAssignment?>
    suspend fun clear()
}
