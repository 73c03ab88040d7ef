/*
 * Declares suspending calls that fetch a task, list employees for an id, and reassign a task using
 * a request, returning parsed response models.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api

import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api.model.TaskResponse

interface ReassignApi {
    suspend fun getTask(id: String): TaskResponse
    suspend fun getEmployees(id: String): List<EmployeeResponse>
    suspend fun reassign(id: String, request: ReassignRequest): TaskResponse
}
