package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One characteristic of a product's details: its display name and its value, which may be absent.
 */
@Serializable
data class ProductCharacteristicsDto(
    @SerialName("display_name")
    val displayName: String,
    val value: String? = null,
)
