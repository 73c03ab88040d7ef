/*
 * Suspending source of usage filter values, keyed by auto order id or by budget item id.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter

internal interface FilterRepository {
    suspend fun loadUsagesAutoOrderFilter(autoOrderId: String): List<String>
    suspend fun loadUsagesManualOrderFilter(budgetItemId: String): List<String>
}
