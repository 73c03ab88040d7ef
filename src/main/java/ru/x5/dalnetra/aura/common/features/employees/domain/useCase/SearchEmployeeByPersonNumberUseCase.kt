/*
 * Deprecated use case that searches the selected store's employees, passing the person number as
 * the repository's query argument. It reads the store code through GetSelectedStoreSapCodeUseCase
 * rather than the store repository directly.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.useCase

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.GetSelectedStoreSapCodeUseCase

@Deprecated("")
class SearchEmployeeByPersonNumberUseCase(
    private val getSelectedStoreSapCodeUseCase: GetSelectedStoreSapCodeUseCase,
    private val repository: EmployeesRepository
) {
    suspend operator fun invoke(personNumber: String): List<Employee> {
        // Throws IllegalArgumentException when no store is selected, before any search is made.
        val storeSapCode = requireNotNull(getSelectedStoreSapCodeUseCase())
        return repository.fetchStoreEmployees(storeSapId = storeSapCode, query = personNumber)
    }
}
