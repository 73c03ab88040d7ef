/*
 * Domain entry point for employee lists; it returns the repository's suspending result unchanged.
 */
package ru.x5.mrm.selectors.employee.domain

import ru.x5.mrm.selectors.employee.data.EmployeeSelectorRepository
import ru.x5.mrm.selectors.employee.domain.model.Employee

class EmployeeSelectorInteractor(private val repository: EmployeeSelectorRepository) {
    suspend fun getEmployees(): List<Employee> = repository.getEmployees()
}
