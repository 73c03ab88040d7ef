/*
 * Deprecated use case that loads the shortened form of one employee by id, delegating entirely to
 * the repository.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.useCase

import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShortened
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

@Deprecated("")
class FetchEmployeeShortenedUseCase(
    private val repository: EmployeesRepository
) {
    suspend operator fun invoke(id: Long): EmployeeShortened = repository.fetchEmployeeShortened(id)
}
