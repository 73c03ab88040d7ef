/*
 * Inventory document header with its list of positions; positionsCount and totalSum are stored as
 * given and are not computed from positions here.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

import kotlinx.datetime.LocalDateTime

data class LocalInventory(
    val id: String,
    val docNumber: String,
    val name: String,
    val startDate: String,
    val releaseDateTime: LocalDateTime,
    val positionsCount: Int,
    val totalSum: Double,
    val positions: List<LocalInventoryPosition>
)
