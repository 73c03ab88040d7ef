/*
 * Declares a suspending load that returns the budget items together with an optional price.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain

interface PriceAndBudgetsComponentRepository {
    suspend fun loadData(): PriceAndBudgetsData

}
