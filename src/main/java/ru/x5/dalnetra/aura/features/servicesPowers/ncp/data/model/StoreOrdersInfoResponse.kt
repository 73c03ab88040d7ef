/*
 * Decodes order totals against a budget. exceeding and period accept JSON null, while budget and
 * total_cost must hold numbers.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreOrdersInfoResponse(
    val budget: Double,
    val exceeding: Double?,
    @SerialName("total_cost") val totalCost: Double,
    val period: String?
)
