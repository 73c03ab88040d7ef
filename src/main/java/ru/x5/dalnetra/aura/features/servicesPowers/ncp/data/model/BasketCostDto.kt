/*
 * Carries one basket cost, serialized under the key basket_cost.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BasketCostDto(
    @SerialName("basket_cost") val basketCost: Double,
)
