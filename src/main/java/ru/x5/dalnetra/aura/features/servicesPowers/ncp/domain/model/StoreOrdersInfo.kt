/*
 * Holds the budget totals for a set of store orders, where only budget is never null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import kotlinx.datetime.LocalDate

data class StoreOrdersInfo(
    val budget: Double,
    val exceeding: Double?,
    val totalCost: Double?,
    val date: LocalDate?,
)
