/*
 * Declares suspending calls on one task: fetching it by id, changing its state, and editing its
 * items. The shelf-check edit returns the whole task again, while the absent_in_gk edit returns
 * nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api

import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeCheckShelfItemRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeItemRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeStateRequestBody
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.ChangeStateResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.top.data.api.response.TopTaskResponse

interface TopTaskApi {
    /**
     * Returns the task as a TopTaskResponse, the same type that changeCheckShelfItem returns.
     */
    suspend fun getTask(
        id: String
    ): TopTaskResponse

    /**
     * The result is a ChangeStateResponse rather than the full TopTaskResponse.
     */
    suspend fun changeTaskState(
        id: String,
        requestBody: ChangeStateRequestBody
    ): ChangeStateResponse

    //изменение признака absent_in_gk для позиции задачи
    suspend fun changeItem(
        taskId: String,
        changeItemRequest: ChangeItemRequest
    )

    //изменение значений для поля "Факт. остаток на набивку"
    suspend fun changeCheckShelfItem(
        taskId: String,
        changeItemRequest: ChangeCheckShelfItemRequest
    ): TopTaskResponse
}
