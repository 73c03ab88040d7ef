/*
 * Serializable cart for one supplier: supplier number and name under snake_case keys, a cost, and
 * its product items.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartProductsDto(
    @SerialName("supplier_number")
    val supplierNumber: String,
    @SerialName("supplier_name")
    val supplierName: String,
    val cost: Double,
    val items: List<CartProductDto>
)
