/*
 * Streams employees together with their departments from the repository.
 */
package ru.x5.mrm.employeeBinding.domian

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.employeeBinding.data.EmployeesBindingRepository

class EmployeeBindingInteractor(
    private val repository: EmployeesBindingRepository
) {
    fun subscribeOnEmployees(): Flow<List<EmployeeWithDepartments>> {
        // Each list the repository emits is converted by EmployeeWithDepartmentsMapper before it
        // reaches the collector.
        return repository.getEmployeeList().map(EmployeeWithDepartmentsMapper::invoke)
    }
}
