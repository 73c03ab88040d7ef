/*
 * Holds one store order decoded with kotlinx.serialization, mapping the snake_case JSON keys
 * sap_id, store_name and total_cost.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StoreOrderResponse(
    val id: Int,
    @SerialName("sap_id") val sapId: String,
    @SerialName("store_name") val storeName: String,
    @SerialName("total_cost") val totalCost: Double
)
