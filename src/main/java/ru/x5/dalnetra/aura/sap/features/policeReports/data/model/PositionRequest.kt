/*
 * Serializable entry giving one item's counted quantity, which may be null, keyed by item and
 * local inventory ids.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class PositionRequest(
    val itemId: String,
    val countedQuantity: Double?,
    val localInventoryId: String
)
