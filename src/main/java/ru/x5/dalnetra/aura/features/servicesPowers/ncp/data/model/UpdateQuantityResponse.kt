/*
 * Serializable reply to a quantity update, giving the resulting quantity and an optional total
 * cost.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateQuantityResponse(
    val quantity: Int,
    @SerialName("total_cost")
    val totalCost: Double? = null,
)
