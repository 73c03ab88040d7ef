/*
 * Carries a budget item's budget, total cost and status decoded from JSON; exceeding and the
 * zero-out flag become null when their keys are absent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BudgetItemInfoDto(
    val budget: Double,
    val exceeding: Double? = null,
    @SerialName("total_cost") val totalCost: Double,
    val status: String,
    @SerialName("is_zero_out") val isZeroOut: Boolean? = null,
)
