/*
 * Serializable inventory document with header fields, dates kept as plain strings, a position
 * count, a total sum and the full positions list.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
class InventoryWithPositionsDto(
    val id: String,
    val docNumber: String,
    val name: String,
    val startDate: String,
    val releaseDateTime: String,
    val positionsCount: Int,
    val totalSum: Double,
    val positions: List<PositionDto>
)
