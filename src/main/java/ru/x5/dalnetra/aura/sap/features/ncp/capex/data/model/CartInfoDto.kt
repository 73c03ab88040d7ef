/*
 * Holds cart totals that kotlinx.serialization decodes from snake_case JSON keys.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only totalItems must be a non-null number, while every cost field may decode as null.
 */
@Serializable
data class CartInfoDto(
    @SerialName("total_items") val totalItems: Int,
    @SerialName("total_cost") val totalCost: Double?,
    @SerialName("items_cost") val itemsCost: Double?,
    @SerialName("delivery_price") val deliveryPrice: Double?,
    @SerialName("installation_price") val installationPrice: Double?
)
