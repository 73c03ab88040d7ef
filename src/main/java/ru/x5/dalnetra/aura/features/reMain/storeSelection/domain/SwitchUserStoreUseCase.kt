/*
 * Moves the current employee to another store: the repository records the switch for the user's
 * id, then the application is reconfigured and the new store's employees are refreshed, strictly
 * in that order.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.domain

import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.RefreshStoreEmployeesUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.repository.OrgUnitSelectRepository

class SwitchUserStoreUseCase(
    private val getUserEmployeeUseCase: GetUserEmployeeUseCase,
    private val orgUnitSelectRepository: OrgUnitSelectRepository,
    private val configureApplicationUseCase: ConfigureApplicationUseCase,
    private val refreshStoreEmployeesUseCase: RefreshStoreEmployeesUseCase
) {
    suspend operator fun invoke(newStoreSapId: String) {
        val currentUserId = getUserEmployeeUseCase().id
        // If this call fails, the exception propagates, and neither the reconfiguration nor the
        // employee refresh runs.
        orgUnitSelectRepository.switchStore(currentUserId, newStoreSapId)
        configureApplicationUseCase()
        refreshStoreEmployeesUseCase(newStoreSapId)
    }
}
