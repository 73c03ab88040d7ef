/*
 * Declares suspending calls on an expiration date task addressed by its id: reading the task,
 * changing one item's statuses, sending items absent in GK, and changing the task's state. Only
 * this contract is defined, so callers must run these calls from a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.api

import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskUpdateItemStatusesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskUpdateItemsAbsentInGkRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model.ExpirationDateTaskUpdateStateRequest

interface ExpirationDateTaskApi {

    suspend fun getTask(id: String): ExpirationDateTaskResponse

    /**
     * The request may be null, and the call answers with a single item response rather than the
     * whole task.
     */
    suspend fun updateTaskItemStatuses(
        id: String,
        itemId: String,
        request: ExpirationDateTaskUpdateItemStatusesRequest?,
    ): ExpirationDateItemResponse

    /**
     * The request is required here, and the result is a list of employee responses, not task data.
     */
    suspend fun updateTaskItemsAbsentInGk(
        id: String,
        request: ExpirationDateTaskUpdateItemsAbsentInGkRequest,
    ): List<EmployeeResponse>

    /**
     * The request may be null, and the result is the full task response.
     */
    suspend fun updateTaskState(
        id: String,
        request: ExpirationDateTaskUpdateStateRequest?,
    ): ExpirationDateTaskResponse
}
