/*
 * Loads an auto order's info by id and confirms the changes made to it, with both calls
 * suspending.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.AutoOrderInfo

interface AutoOrderRepository {
    suspend fun fetchInfo(autoOrderId: String): AutoOrderInfo
    suspend fun confirmChanges(autoOrderId: String)
}
