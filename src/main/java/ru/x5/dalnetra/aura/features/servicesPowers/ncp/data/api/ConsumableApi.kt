/*
 * Declares one suspending read of consumable usage strings for a store's budget item.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

interface ConsumableApi {
    suspend fun fetchUseOfConsumables(sapId: String, budgetItemId: String): List<String>
}
