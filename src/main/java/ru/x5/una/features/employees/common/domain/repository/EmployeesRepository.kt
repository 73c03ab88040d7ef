/*
 * Contract for loading one employee, full or shortened, by numeric id, or a list of employees
 * optionally narrowed by person number.
 */
package ru.x5.una.features.employees.common.domain.repository

import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.common.domain.model.EmployeeShortened

interface EmployeesRepository {
    suspend fun fetchEmployeeShortened(id: Long): EmployeeShortened
    suspend fun fetchEmployee(id: Long): Employee
    suspend fun fetchEmployees(personNumber: String? = null): List<Employee>
}
