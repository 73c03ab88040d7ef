/*
 * Repository backed by AutoOrderApi that reads an auto-order's details and confirms changes to it.
 * Reads map the raw API response into the domain AutoOrderInfo, and confirming creates an order
 * request for the same id.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.AutoOrderApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.AutoOrderInfoMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.AutoOrderInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.AutoOrderRepository

class AutoOrderRepositoryImpl(
    private val api: AutoOrderApi,
) : AutoOrderRepository {

    override suspend fun fetchInfo(autoOrderId: String): AutoOrderInfo {
        // AutoOrderInfoMapper turns the API model into the domain model, and nothing here catches
        // errors from the call.
        return api.getAutoOrderInfo(autoOrderId).let(AutoOrderInfoMapper::invoke)
    }

    override suspend fun confirmChanges(autoOrderId: String) {
        // Any value this call returns is discarded.
        api.createOrderRequest(autoOrderId = autoOrderId)
    }
}
