/*
 * Loads price-and-budget data for one budget id by fetching the budget details and the basket info
 * for the current store at the same time. It then merges them into a one-item list of available
 * budgets. Both requests look up the store code the same way, and the basket total is returned
 * alongside that list.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.data.manualRequest

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsData
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.TshdBasketApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.BudgetDetailsMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.TshdCartInfoMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.TshdCartInfo

internal class PriceAndBudgetsManualOrderRequestComponentRepository(
    private val budgetId: String,
    private val budgetApi: BudgetApi,
    private val tshdBasketApi: TshdBasketApi,
    private val storeInfoStorage: StoreInfoStorage
) : PriceAndBudgetsComponentRepository {

    override suspend fun loadData(): PriceAndBudgetsData {
        // coroutineScope waits for both async children, and if either fetch throws, the other is
        // cancelled and the exception propagates out of loadData.
        return coroutineScope {
            val budget = async { fetchBudget() }
            val cartInfo = async { fetchCartInfo() }
            val availableBudgets = listOf(
                ManualOrderRequestAvailableBudgetItemMapper(
                    budget.await(),
                    cartInfo.await()
                )
            )
            // Awaiting the already completed cartInfo again returns the same result without making
            // another request.
            PriceAndBudgetsData(availableBudgets, cartInfo.await().total)
        }
    }

    private suspend fun fetchBudget(): BudgetDetails {
        // When no store info is stored or sapCode is null, an empty shop code is still sent to the
        // API.
        val shopCode = storeInfoStorage.get()?.sapCode ?: ""
        return budgetApi.fetchBudget(shopCode, budgetId)
            .let { budgetDto -> BudgetDetailsMapper(budgetDto) }
    }

    private suspend fun fetchCartInfo(): TshdCartInfo {
        val shopCode = storeInfoStorage.get()?.sapCode ?: ""
        return tshdBasketApi.getBasketInfo(shopCode, budgetId)
            .let { basketInfo -> TshdCartInfoMapper(basketInfo) }
    }

}
