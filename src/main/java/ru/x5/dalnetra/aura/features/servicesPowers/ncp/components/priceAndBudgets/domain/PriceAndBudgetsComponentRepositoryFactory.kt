/*
 * Builds a repository for an auto order, a manual order or a manual order request; the first takes
 * an auto-order id and the other two take a budget id.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain

interface PriceAndBudgetsComponentRepositoryFactory {
    fun createForAutoOrder(autoOrderId: String): PriceAndBudgetsComponentRepository
    fun createForManualOrder(budgetId: String): PriceAndBudgetsComponentRepository
    fun createForManualOrderRequest(budgetId: String): PriceAndBudgetsComponentRepository
}
