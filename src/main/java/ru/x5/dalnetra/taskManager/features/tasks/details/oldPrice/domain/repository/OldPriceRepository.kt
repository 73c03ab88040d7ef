/*
 * Declares task-level operations for an old price task: loading it, assigning an executor,
 * changing its state and observing it as a Flow of FullOldPrice.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.FullOldPrice

@Deprecated("")
interface OldPriceRepository {

    suspend fun updateExecutor(taskId: String, employeeId: Int)

    suspend fun load(taskId: String)

    suspend fun updateState(id: String, newState: TaskState, isForce: Boolean? = null)

    fun subscribeOnOldPrice(id: String): Flow<FullOldPrice>
}
