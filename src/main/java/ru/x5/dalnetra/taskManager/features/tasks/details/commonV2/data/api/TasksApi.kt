/*
 * Declares the suspending remote calls for v2 task details: fetching employees, loading one task's
 * info and reassigning a task, with each task call keyed by a sapId and a taskId.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.api

import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskInfoResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskReassignRequest

interface TasksApi {
    suspend fun getEmployees(): List<EmployeeResponse>
    suspend fun getTaskInfo(sapId: String, taskId: String): TaskInfoResponse
    /**
     * Returns no value, so callers learn of success only by the call finishing.
     */
    suspend fun patchReassign(sapId: String, taskId: String, taskReassignRequest: TaskReassignRequest)
}
