/*
 * Declares the contract for listing a store's digital-core tasks and setting one task's state
 * code.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api

import ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response.DigitalCoreTasksResponse

interface DigitalCoreTaskApi {
    /**
     * Callers that omit isArchived ask for non-archived tasks.
     */
    suspend fun getDigitalCoreTasks(sapId: String, isArchived: Boolean = false): DigitalCoreTasksResponse
    suspend fun setTaskState(sapId: String, taskId: String, stateCode: String)
}
