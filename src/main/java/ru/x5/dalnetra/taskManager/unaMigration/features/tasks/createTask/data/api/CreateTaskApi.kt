/*
 * Declares one suspending call that submits a task-creation request and returns nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.dto.CreateTaskRequest

interface CreateTaskApi {
    suspend fun createTask(createTaskRequestBody: CreateTaskRequest)
}
