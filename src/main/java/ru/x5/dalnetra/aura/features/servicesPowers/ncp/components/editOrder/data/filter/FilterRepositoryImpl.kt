/*
 * Loads lists of usage filter values from two APIs. Manual-order values are fetched by budget item
 * for the store currently selected in StoreRamSource, while auto-order values are fetched by auto
 * order id alone.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.filter

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.FilterRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.AutoOrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.ConsumableApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource

internal class FilterRepositoryImpl(
    private val autoOrderApi: AutoOrderApi,
    private val consumableApi: ConsumableApi,
    private val storeRamSource: StoreRamSource,
) : FilterRepository {
    /**
     * The selected SAP id is read on every call, so a store change applies to the next load.
     */
    override suspend fun loadUsagesManualOrderFilter(budgetItemId: String): List<String> =
        consumableApi.fetchUseOfConsumables(
            sapId = storeRamSource.getSelectedSapId(),
            budgetItemId = budgetItemId,
        )

    /**
     * No store id is sent here.
     */
    override suspend fun loadUsagesAutoOrderFilter(autoOrderId: String): List<String> =
        autoOrderApi.fetchUseOfConsumables(autoOrderId = autoOrderId)
}
