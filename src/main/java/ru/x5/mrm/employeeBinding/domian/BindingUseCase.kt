/*
 * Binds a list of employees to one department by handing both ids straight to the repository.
 */
package ru.x5.mrm.employeeBinding.domian

import ru.x5.mrm.employeeBinding.data.EmployeesBindingRepository

class BindingUseCase(
    private val repository: EmployeesBindingRepository
) {
    suspend fun bind(departmentId: Int, employeeIds: List<Int>) {
        repository.updateEmployees(departmentId, employeeIds)
    }
}
