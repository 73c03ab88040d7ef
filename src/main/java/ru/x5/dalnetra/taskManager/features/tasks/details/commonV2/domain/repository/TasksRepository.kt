/*
 * Declares the suspend data operations the task details feature depends on: loading one task's
 * info, listing employees, and reassigning a task to an employee id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.repository

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo

interface TasksRepository {
    suspend fun getTaskInfo(taskId: String): TaskInfo
    suspend fun getEmployees(): List<Employee>
    suspend fun reassign(taskId: String, newAssignee: Long)
}
