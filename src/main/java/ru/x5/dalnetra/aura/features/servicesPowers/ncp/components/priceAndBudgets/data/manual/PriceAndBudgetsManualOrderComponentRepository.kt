/*
 * Loads the price-and-budget data for one budget by fetching its details and its basket total
 * costs in parallel, mapping each response to a domain model, then combining them into a list of
 * items plus the total cost. Both requests are keyed by the stored store's sap code and the budget
 * id given at construction.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data.manual

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsData
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BasketApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.BasketTotalCostMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.BudgetDetailsMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.CartBudget

class PriceAndBudgetsManualOrderComponentRepository(
    private val budgetId: String,
    private val budgetApi: BudgetApi,
    private val basketApi: BasketApi,
    private val storeInfoStorage: StoreInfoStorage
) : PriceAndBudgetsComponentRepository {

    override suspend fun loadData(): PriceAndBudgetsData {
        return coroutineScope {
            // Both requests start at once inside coroutineScope, so if either fails the other is
            // cancelled and loadData throws that failure.
            val budgetDeferred = async { fetchBudget(budgetId) }
            val costsDeferred = async { fetchCosts(budgetId) }

            val items = AvailableBudgetItemMapper.invoke(
                budgetDeferred.await(),
                costsDeferred.await(),
            )

            // Awaiting costsDeferred a second time does not refetch; it returns the result already
            // completed above.
            PriceAndBudgetsData(
                items,
                costsDeferred.await().totalCost,
            )
        }
    }

    private suspend fun fetchBudget(budgetId: String): BudgetDetails {
        val storeInfo = storeInfoStorage.get()
        // When no store info is stored, the request goes out with an empty sap code rather than
        // failing.
        return BudgetDetailsMapper.invoke(budgetApi.fetchBudget(storeInfo?.sapCode.orEmpty(), budgetId))
    }

    private suspend fun fetchCosts(budgetId: String): CartBudget {
        val storeInfo = storeInfoStorage.get()
        return BasketTotalCostMapper.invoke(basketApi.getTotalCosts(storeInfo?.sapCode.orEmpty(), budgetId))
    }
}
