/*
 * Serializable wrapper that pairs one inventory and its positions with a message that may be null.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
class LIPositionsDto(
    val inventoryWithPositions: InventoryWithPositionsDto,
    val message: MessageDto?
)
