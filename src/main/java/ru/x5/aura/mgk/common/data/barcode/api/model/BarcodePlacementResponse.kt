/*
 * Serializable model holding a single nullable type name string for a barcode.
 */
package ru.x5.aura.mgk.common.data.barcode.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BarcodePlacementResponse(
    val type: String?
)
