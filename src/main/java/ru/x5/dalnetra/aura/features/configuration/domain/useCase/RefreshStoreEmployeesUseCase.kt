/*
 * Loads employees for either a given store SAP code or the currently selected store. It then saves
 * them through the configuration repository, on the IO dispatcher by default.
 */
package ru.x5.dalnetra.aura.features.configuration.domain.useCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchCurrentStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchStoreEmployeesUseCase
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.features.configuration.domain.repository.ConfigurationRepository

class RefreshStoreEmployeesUseCase(
    private val fetchCurrentStoreEmployeesUseCase: FetchCurrentStoreEmployeesUseCase,
    private val fetchStoreEmployeesUseCase: FetchStoreEmployeesUseCase,
    private val configurationRepository: ConfigurationRepository,
    private val storeRepository: StoreRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * @param storeSapId sap-коде магазина для получения сотрудников, от которого они нужны
     * Если null, то получит текущую выбранную торговую точку
     */
    suspend operator fun invoke(storeSapId: String? = null) {
        withContext(dispatcher) {
            val employees =
                if (storeSapId != null) {
                    fetchStoreEmployeesUseCase(storeSapId)
                } else {
                    // With no code given, the selected store's SAP code is only checked for
                    // presence and is not passed on. If no store is selected, the block returns
                    // early and nothing is fetched or saved.
                    storeRepository.getSelectedStoreSapCode() ?: return@withContext

                    fetchCurrentStoreEmployeesUseCase()
                }

            // Reached only when a list was fetched, because the early return above skips this
            // step.
            configurationRepository.saveEmployees(employees)
        }
    }
}
