/*
 * Carries out order operations by passing them to OrderApi for the SAP id of the store selected in
 * StoreRamSource, and maps the API responses into domain models. The selected id is read at call
 * time, so a store switch applies to the next request. Only fetchOrderDetails takes an explicit id
 * that overrides it.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.OrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.OrderDetailsMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.OrderMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrdersPage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.OrderRepository

class OrderRepositoryImpl(
    private val orderApi: OrderApi,
    private val storeRamSource: StoreRamSource
) : OrderRepository {

    override suspend fun requestOrder(budgetItemId: String) {
        val storeValue = storeRamSource.getSelectedSapId()
        orderApi.requestOrder(storeValue, budgetItemId)
    }

    override suspend fun fetchOrdersPage(page: Int, pageSize: Int): OrdersPage {
        // Each result item is mapped on its own, while the response's previous and next page
        // references pass through unchanged for paging.
        val response = orderApi.fetchOrders(storeRamSource.getSelectedSapId(), page, pageSize)
        return OrdersPage(
            response.result.map { OrderMapper(it) },
            response.previous,
            response.next
        )
    }

    override suspend fun fetchOrderDetails(sapId: String?, orderId: String): OrderDetails {
        // A non-null sapId is used as given; null falls back to the selected store.
        val storeValue = sapId ?: storeRamSource.getSelectedSapId()
        val response = orderApi.fetchOrderDetails(storeValue, orderId)
        return OrderDetailsMapper(response)
    }

    override suspend fun repeatOrder(orderId: String) {
        orderApi.repeatOrderDetails(storeRamSource.getSelectedSapId(), orderId)
    }
}
