/*
 * Holds one budget entry: an id, an optional date, an amount, a cost and an optional over value.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain

import kotlinx.datetime.LocalDate

/**
 * Not a data class, so two items are equal only when they are the same instance.
 */
class AvailableBudgetItem(
    val id: String,
    val date: LocalDate?,
    val amount: Double,
    val cost: Double,
    val over: Double?,
) {
}
