/*
 * Wraps one required inventory-with-positions object for serialization and adds no fields of its
 * own.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class IncidentInventoryDto(
    val inventoryWithPositions: InventoryWithPositionsDto
)
