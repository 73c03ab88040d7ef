/*
 * Deprecated use case that returns the employees of the store whose SAP id the caller supplies.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.useCase

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

@Deprecated("")
class FetchStoreEmployeesUseCase(
    private val repository: EmployeesRepository
) {
    /**
     * The named argument leaves query at its null default, so no search filter is sent.
     */
    suspend operator fun invoke(storeSapId: String): List<Employee> =
        repository.fetchStoreEmployees(storeSapId = storeSapId)
}
