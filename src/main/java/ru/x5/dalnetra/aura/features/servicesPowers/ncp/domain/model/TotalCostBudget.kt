/*
 * Holds a month's available budget and cost, where month and exceeding may be null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import kotlinx.datetime.LocalDate

data class TotalCostBudget(
    val month: LocalDate?,
    val available: Double,
    val cost: Double,
    val exceeding: Double?,
)
