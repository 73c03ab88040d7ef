/*
 * Use case that loads a full employee by id, passing the call to the repository unchanged.
 */
package ru.x5.una.features.employees.common.domain.useCase

import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.employees.common.domain.repository.EmployeesRepository

class FetchEmployeeUseCase(
    private val repository: EmployeesRepository,
) {
    suspend operator fun invoke(id: Long): Employee = repository.fetchEmployee(id)
}
