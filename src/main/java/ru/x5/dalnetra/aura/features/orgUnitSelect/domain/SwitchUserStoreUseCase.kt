/*
 * Moves the current user to another store, then reconfigures the application and refreshes the
 * store's employees, strictly in that order. The employee lookup supplies the user id that the
 * repository switch needs.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.domain

import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.GetUserEmployeeUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.RefreshStoreEmployeesUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.repository.OrgUnitSelectRepository

class SwitchUserStoreUseCase(
    private val getUserEmployeeUseCase: GetUserEmployeeUseCase,
    private val orgUnitSelectRepository: OrgUnitSelectRepository,
    private val configureApplicationUseCase: ConfigureApplicationUseCase,
    private val refreshStoreEmployeesUseCase: RefreshStoreEmployeesUseCase
) {

    suspend operator fun invoke(newStoreSapId: String?) {
        val employee = getUserEmployeeUseCase()
        orgUnitSelectRepository.switchStore(
            userId = employee.id,
            newStoreSapId = newStoreSapId
        )
        // Runs only after switchStore returns; if the switch or the employee lookup throws,
        // neither configuration nor the employee refresh happens.
        configureApplicationUseCase()
        // Receives the same nullable store id that was passed to switchStore.
        refreshStoreEmployeesUseCase(newStoreSapId)
    }
}
