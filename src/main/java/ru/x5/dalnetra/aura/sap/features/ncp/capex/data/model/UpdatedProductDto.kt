/*
 * Serializable product record with id, quantity and total price; total price uses the JSON key
 * "total_price".
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdatedProductDto(
    val id: String,
    val quantity: Double,
    @SerialName("total_price") val totalPrice: Double,
)
