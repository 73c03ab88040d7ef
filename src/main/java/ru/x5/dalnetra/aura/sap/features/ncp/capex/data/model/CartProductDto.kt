/*
 * Serializable model of a product entry, with prices and total as strings, while quantity, quantum
 * and per-quantum price are doubles.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only writeOffRequestNumber has a default, so it alone may be missing from decoded JSON and
 * becomes null.
 */
@Serializable
data class CartProductDto(
    val id: String,
    val plu: String,
    val name: String,
    @SerialName("unit_name")
    val unitName: String,
    val photo: ProductPhotoDto,
    val price: String,
    val quantity: Double,
    val quantum: Double,

    @SerialName("price_per_quantum")
    val quantumPrice: Double,

    @SerialName("total_price")
    val totalPrice: String,

    @SerialName("writeoff_request_number")
    val writeOffRequestNumber: String? = null
)
