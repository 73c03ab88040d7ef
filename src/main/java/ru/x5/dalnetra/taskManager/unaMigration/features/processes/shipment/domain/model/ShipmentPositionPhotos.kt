/*
 * Links a product's PLU to optional thumbnail and full-size photo strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

@Deprecated("")
data class ShipmentPositionPhotos(
    val plu: String,
    val thumbnail: String?,
    val fullSize: String?
)
