/*
 * Use case that returns the shortened employee for an id by forwarding straight to the repository,
 * adding no logic.
 */
package ru.x5.una.features.employees.common.domain.useCase

import ru.x5.una.features.employees.common.domain.model.EmployeeShortened
import ru.x5.una.features.employees.common.domain.repository.EmployeesRepository

class FetchEmployeeShortenedUseCase(
    private val repository: EmployeesRepository,
) {
    suspend operator fun invoke(id: Long): EmployeeShortened = repository.fetchEmployeeShortened(id)
}
