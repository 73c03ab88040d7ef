/*
 * Serializable category holding an id, a name and a photo that may be null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryDto(
    val id: String,
    val name: String,
    val photo: String?
)
