/*
 * Serves the reassignment flow by reading a task and its employees from the repository, mapping
 * the entities to domain models, and sending reassignment requests back.
 */
package ru.x5.mrm.reassign.domain

import ru.x5.mrm.reassign.data.ReassignRepository

class ReassignInteractor(
    private val repository: ReassignRepository
) {

    /**
     * Reads the task first, then the employees, one after the other.
     */
    suspend fun getTaskWithEmployees(taskId: String): TaskWithEmployees {
        return TaskWithEmployees(
            task = TaskMapper(repository.getTask(taskId)),
            employees = getEmployees(taskId)
        )
    }

    suspend fun getEmployees(taskId: String): List<Employee> {
        return EmployeesMapper(repository.getEmployees(taskId))
    }

    /**
     * Calls the same repository method as reassignSuspend.
     */
    suspend fun reassign(taskId: String, employeeId: Int) {
        repository.reassignSuspend(taskId, employeeId)
    }

    suspend fun reassignSuspend(taskId: String, employeeId: Int) {
        repository.reassignSuspend(taskId, employeeId)
    }
}
