/*
 * Serializable pairing of one incident with its inventory positions, where the inventory list may
 * be null.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class IncidentDataDto(
    val incident: IncidentDto,
    val inventoriesWithPositions: List<IncidentInventoryDto>?,
)
