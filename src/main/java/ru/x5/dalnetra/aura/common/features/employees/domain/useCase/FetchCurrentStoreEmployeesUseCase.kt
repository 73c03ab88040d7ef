/*
 * Deprecated use case that looks up the selected store's SAP code and returns that store's
 * employees without a search query.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.useCase

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository

@Deprecated("")
class FetchCurrentStoreEmployeesUseCase (
    private val storeRepository: StoreRepository,
    private val repository: EmployeesRepository
) {
    suspend operator fun invoke(): List<Employee> {
        // requireNotNull throws IllegalArgumentException when no store is selected, so the
        // employee fetch is then never made.
        val currentStoreSapId = requireNotNull(storeRepository.getSelectedStoreSapCode())
        return repository.fetchStoreEmployees(currentStoreSapId)
    }
}
