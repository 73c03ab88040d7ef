/*
 * Deprecated use case that loads one employee by id, returning the repository's Employee as is.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.useCase

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

@Deprecated("")
class FetchEmployeeUseCase(
    private val repository: EmployeesRepository
) {
    suspend operator fun invoke(id: Long): Employee = repository.fetchEmployee(id)
}
