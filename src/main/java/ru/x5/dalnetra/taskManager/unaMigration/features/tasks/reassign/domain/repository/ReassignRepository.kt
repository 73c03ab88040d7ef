/*
 * Declares the suspending operations the reassign use cases call: read a task, its employees, or
 * both at once, and reassign a task to an employee.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.repository

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.model.Task
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.model.TaskWithEmployees

@Deprecated("")
interface ReassignRepository {

    suspend fun getTaskWithEmployees(id: String): TaskWithEmployees

    suspend fun getTask(id: String): Task

    suspend fun getEmployees(id: String): List<Employee>

    /**
     * Task ids are String here, while employee ids are Int.
     */
    suspend fun reassign(taskId: String, employeeId: Int)
}
