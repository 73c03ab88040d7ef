/*
 * Holds one product's details decoded with kotlinx.serialization, binding snake_case JSON keys to
 * camelCase properties through @SerialName, with nested characteristic and photo lists.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only installationPrice and deliveryPrice accept a JSON null; a null in any other field fails
 * decoding.
 */
@Serializable
data class ProductDetailsDto(
    val id: String,
    val name: String,
    val price: Double,
    @SerialName("price_per_quantum")
    val pricePerQuantum: Double,
    val quantum: Double,
    @SerialName("installation_price")
    val installationPrice: Double?,
    @SerialName("delivery_price")
    val deliveryPrice: Double?,
    val quantity: Double,
    @SerialName("unit_name")
    val unitName: String,
    val characteristics: List<ProductCharacteristicsDto>,
    val photos: List<ProductPhotoDto>
)
