/*
 * Defines the assignment source contract: a one-shot read, a flow of updates, and a refresh that
 * returns the new state.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.temporaryStore.domain.model.TemporaryStoreAssignmentState

interface TemporaryStoreRepository {
    suspend fun getAssignment(): TemporaryStoreAssignmentState
    fun observeAssignment(): Flow<TemporaryStoreAssignmentState>
    suspend fun refreshAssignment(): TemporaryStoreAssignmentState
}
