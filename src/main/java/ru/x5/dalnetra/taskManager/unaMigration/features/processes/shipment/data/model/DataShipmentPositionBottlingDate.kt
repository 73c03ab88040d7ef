/*
 * Holds one bottling date entry: an id, an optional timestamp and a quantity.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
class DataShipmentPositionBottlingDate(
    val id: Long,
    val date: LocalDateTime?,
    val quantity: Float
)
