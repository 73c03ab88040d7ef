/*
 * Declares the suspending calls for one task's details: fetching it by id, changing its status,
 * and changing its items, where the item change answers with the full task response again.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api

import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.COTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.ChangeItemRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.ChangeTaskStatusResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.api.response.StatusRequestBody

interface COTaskApi {
    suspend fun getTask(id: String): COTaskResponse

    /**
     * Unlike changeItem, this answers with ChangeTaskStatusResponse rather than COTaskResponse.
     */
    suspend fun changeStatus(
        id: String,
        requestBody: StatusRequestBody,
    ): ChangeTaskStatusResponse

    suspend fun changeItem(
        taskId: String,
        request: ChangeItemRequest,
    ): COTaskResponse
}
