/*
 * Deprecated use case that forwards an employee id to the repository's activate call, adding no
 * logic.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.useCase

import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

@Deprecated("")
class ActivateEmployeeUseCase (
    private val repository: EmployeesRepository
) {
    suspend operator fun invoke(employeeId: Long) = repository.activateEmployee(employeeId)
}
