/*
 * Deprecated use case that returns all employees from the repository, passing an optional search
 * query straight through.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.useCase

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

@Deprecated("")
class FetchAllEmployeesUseCase (
    private val repository: EmployeesRepository
) {
    /**
     * Omitting query keeps null, matching the repository's own default.
     */
    suspend operator fun invoke(query: String? = null): List<Employee> =
        repository.fetchAllEmployees(query)
}
