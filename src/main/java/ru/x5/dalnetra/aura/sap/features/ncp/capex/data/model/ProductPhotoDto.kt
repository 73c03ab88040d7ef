/*
 * Holds a product photo's thumbnail and full_size references, either of which may be null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ProductPhotoDto(
    val thumbnail: String?,
    @SerialName("full_size") val fullSize: String?,
)
