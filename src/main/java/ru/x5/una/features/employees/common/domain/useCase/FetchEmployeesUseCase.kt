/*
 * Use case that lists employees by calling fetchEmployees with its default person number, null, so
 * no filter is passed.
 */
package ru.x5.una.features.employees.common.domain.useCase

import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.common.domain.repository.EmployeesRepository

class FetchEmployeesUseCase(
    private val repository: EmployeesRepository,
) {
    suspend operator fun invoke(): List<Employee> = repository.fetchEmployees()
}
