/*
 * Keeps seal actions that are waiting, keyed by id. They can be read as a one-shot list, as a
 * nullable lookup by id, or as a Flow of the whole list. They can be saved, and deleted by id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataPendingSealAction

@Deprecated("")
interface PendingSealActionRepository {

    suspend fun getPendingSealActions(): List<DataPendingSealAction>

    suspend fun getPendingSealAction(actionId: String): DataPendingSealAction?

    fun getPendingSealActionsFlow(): Flow<List<DataPendingSealAction>>

    suspend fun savePendingSealAction(sealAction: DataPendingSealAction)

    suspend fun nukePendingSealActionById(sealActionId: String)
}
