/*
 * Use case that forwards a person number to fetchEmployees; passing null makes the same repository
 * call as FetchEmployeesUseCase.
 */
package ru.x5.una.features.employees.common.domain.useCase

import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.common.domain.repository.EmployeesRepository

class SearchEmployeeByPersonNumberUseCase(
    private val repository: EmployeesRepository,
) {
    suspend operator fun invoke(personNumber: String?): List<Employee> = repository.fetchEmployees(personNumber)
}
