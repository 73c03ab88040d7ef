/*
 * Forwards an employee's new department ids to the repository's updateDepartments as a suspending
 * call that returns nothing.
 */
package ru.x5.dalnetra.aura.features.employee.domain.useCases

import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

@Deprecated("")
class UpdateDepartmentsUseCase(private val repository: EmployeesRepository) {

    suspend operator fun invoke(employeeId: Long, departments: IntArray) {
        repository.updateDepartments(employeeId, departments)
    }
}
