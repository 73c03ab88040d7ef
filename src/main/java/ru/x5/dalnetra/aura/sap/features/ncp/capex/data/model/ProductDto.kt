/*
 * Describes one product as read from serialized data, with its prices, quantities and attached
 * photos.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys unit_name and price_per_quantum are mapped to unitName and quantumPrice.
 */
@Serializable
data class ProductDto(
    val id: String,
    val name: String,
    val plu: String,
    @SerialName("unit_name") val unitName: String,
    val price: Double,
    @SerialName("price_per_quantum") val quantumPrice: Double,
    val quantum: Double,
    val quantity: Double,
    val photos: List<ProductPhotoDto>,
)
