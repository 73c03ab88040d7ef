/*
 * Declares the data operations the expiration-date use cases call. They cover a flow of one task
 * by id, loading a task, refreshing it after reassignment, barcode lookup, and item status and
 * task state updates.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskUpdateItemStatuses
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTaskUpdateState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ScannedProduct

@Deprecated("")
interface ExpirationDateRepository {

    /**
     * Not a suspend function: it returns a Flow, and the caller collects it in its own coroutine.
     */
    fun subscribeOnTask(id: String): Flow<ExpirationDateTask>

    suspend fun loadTask(taskId: String)

    suspend fun updateTaskAfterReassigned(taskId: String)

    suspend fun getScannedProduct(scannedBarCode: String): ScannedProduct?

    suspend fun updateItemStatuses(
        taskId: String,
        itemId: String,
        request: ExpirationDateTaskUpdateItemStatuses
    )


    /**
     * ChangeTaskStateUseCase fills the request with the TaskState name in lowercase.
     */
    suspend fun changeTaskState(
        taskId: String,
        request: ExpirationDateTaskUpdateState
    )


}
