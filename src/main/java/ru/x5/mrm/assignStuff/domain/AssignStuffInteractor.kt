/*
 * Turns a task stream and an employee stream into AssignStuff models, and passes load and assign
 * calls straight to the two repositories.
 */
package ru.x5.mrm.assignStuff.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import ru.x5.mrm.assignStuff.data.AssignStuffRepository
import ru.x5.mrm.assignStuff.data.EmployeeRepository

class AssignStuffInteractor(
    private val taskRepository: AssignStuffRepository,
    private val employeeRepository: EmployeeRepository
) {

    suspend fun loadAssignStuff(id: String) {
        taskRepository.loadAssignStuff(id)
    }

    fun subscribeOnAssignStuff(id: String): Flow<AssignStuff> {
        // combine emits nothing until both flows have produced a value. After that it re-maps
        // whenever either flow changes, so any employee update rebuilds the whole task model.
        return combine(
            taskRepository.subscribeOnAssignStuff(id),
            employeeRepository.getEmployees(),
        ) { assignStuffEntity, employeeWithDepartmentsEntities ->
            AssignStuffMapper(assignStuffEntity, employeeWithDepartmentsEntities)
        }
    }

    suspend fun assign(departmentId: Int, employees: List<Int>) {
        employeeRepository.assign(departmentId = departmentId, employeeIds = employees)
    }
}
