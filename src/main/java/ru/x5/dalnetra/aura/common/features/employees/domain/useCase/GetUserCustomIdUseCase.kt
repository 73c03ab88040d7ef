/*
 * Use case, not marked deprecated, that returns the current user's custom id string from the
 * repository.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.useCase

import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository

class GetUserCustomIdUseCase(
    private val repository: EmployeesRepository
) {

    suspend operator fun invoke() = repository.getUserCustomId()
}
