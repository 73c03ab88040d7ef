/*
 * Supplies price-and-budget data for the one auto-order whose id is given at construction.
 * loadData makes one API call through fetchInfo and maps the result to the domain model. It then
 * builds both the budget list and the price from that same result.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data.autoOrder

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsData
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.AutoOrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.AutoOrderInfoMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.AutoOrderInfo

internal class PriceAndBudgetsAutoOrderComponentRepository(
    private val autoOrderId: String,
    private val autoOrderApi: AutoOrderApi,
) : PriceAndBudgetsComponentRepository {

    override suspend fun loadData(): PriceAndBudgetsData {
        val autoOrderInfo = fetchInfo(autoOrderId)
        // The price keeps totalCost as nullable, while the budget item built from the same value
        // falls back to 0.0.
        return PriceAndBudgetsData(
            budgets = AutoOrderAvailableBudgetItemMapper.invoke(autoOrderInfo),
            price = autoOrderInfo.totalCost,
        )
    }

    /**
     * Nothing here catches exceptions, so a failure in the API call or the mapper reaches
     * loadData's caller unchanged.
     */
    private suspend fun fetchInfo(autoOrderId: String): AutoOrderInfo {
        return AutoOrderInfoMapper.invoke(
            dto = autoOrderApi.getAutoOrderInfo(autoOrderId = autoOrderId)
        )
    }
}
