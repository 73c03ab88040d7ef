/*
 * Pairs a plu string with optional thumbnail and full-size image strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

@Deprecated("")
class DataShipmentPositionPhotos(
    val plu: String,
    val thumbnail: String?,
    val fullSize: String?,
)
