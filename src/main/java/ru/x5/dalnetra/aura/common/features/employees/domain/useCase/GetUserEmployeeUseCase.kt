/*
 * Use case, not marked deprecated, that returns the current user's profile as an Employee via
 * getUserProfile.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.useCase

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

class GetUserEmployeeUseCase (
    private val repository: EmployeesRepository
) {
    suspend operator fun invoke() = repository.getUserProfile()
}
