/*
 * Stores one bottling-date entry: a Long id, an optional date-time and the quantity recorded for
 * it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class ShipmentPositionBottlingDate(
    val id: Long,
    val date: LocalDateTime?,
    val quantity: Float
)
