/*
 * Declares suspending calls that load a manual task, change one of its items and change its
 * status, each returning a decoded response object.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ChangeItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ChangeTaskStatusResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.ManualTaskResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.dto.StatusRequestBody

internal interface ManualTaskApi {

    suspend fun getTask(
        id: String,
        systemCode: TaskSystemCode,
        sapId: String?
    ): ManualTaskResponse

    /**
     * Returns a ManualTaskResponse like getTask, so the result can stand in for the loaded task
     * without a second fetch.
     */
    suspend fun changeItem(
        taskId: String,
        changeItemRequest: ChangeItemRequest
    ): ManualTaskResponse

    /**
     * Unlike the other two calls, the result carries only the new state string, not a full task.
     */
    suspend fun changeStatus(
        id: String,
        systemCode: TaskSystemCode,
        requestBody: StatusRequestBody,
        sapId: String?,
    ): ChangeTaskStatusResponse
}
