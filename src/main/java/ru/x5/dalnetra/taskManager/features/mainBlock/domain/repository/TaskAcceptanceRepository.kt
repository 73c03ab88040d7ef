/*
 * Declares access to the task acceptance status and session owner: flows for continued
 * observation, plus suspend calls to read the status once or set it.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus

interface TaskAcceptanceRepository {
    fun observeStatus(): Flow<TaskAcceptanceStatus>
    fun observeSessionOwner(): Flow<String?>
    suspend fun getStatus(): TaskAcceptanceStatus

    suspend fun setStatus(status: TaskAcceptanceStatus): TaskAcceptanceStatus

}
