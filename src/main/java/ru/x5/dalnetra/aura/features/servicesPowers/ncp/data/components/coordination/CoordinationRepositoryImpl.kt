/*
 * Serves coordination data by calling the coordination and budget APIs and turning their responses
 * into domain models through the mappers. Fetching orders, fetching order info and approving
 * orders go to the coordination API with the budget id passed through, while the order period
 * state comes from the budget fetched through the budget API.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.coordination

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.CoordinationApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.OrderPeriodStateMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.StoreOrderInfoMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.StoreOrderMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrdersInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CoordinationRepository

class CoordinationRepositoryImpl(private val api: CoordinationApi, private val budgetApi: BudgetApi) : CoordinationRepository {

    override suspend fun fetchOrders(budgetId: String): List<StoreOrder> {
        // Each response item is mapped on its own, so the result keeps the API list's order and
        // size.
        return api.fetchOrders(budgetId).map { StoreOrderMapper(it) }
    }

    override suspend fun fetchInfo(budgetId: String, orderIds: List<String>): StoreOrdersInfo {
        return StoreOrderInfoMapper(api.fetchOrdersInfo(budgetId, orderIds))
    }

    override suspend fun approveOrders(budgetId: String, orderIds: List<String>) {
        api.approveOrders(budgetId, orderIds)
    }

    override suspend fun getOrderPeriodState(budgetId: String): OrderPeriodState {
        val budget = budgetApi.fetchBushBudget(budgetId)
        // A budget without a period state yields Absent; otherwise the state is mapped together
        // with the budget's order period.
        return budget.orderPeriodState
            ?.let { OrderPeriodStateMapper(it, budget.orderPeriod) }
            ?: OrderPeriodState.Absent
    }
}
