/*
 * Serializable cost value with a nullable month and a nullable exceeding amount; cost is required.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
class TotalCostBudgetDto(
    val month: LocalDate?,
    val cost: Double,
    val exceeding: Double?,
)
