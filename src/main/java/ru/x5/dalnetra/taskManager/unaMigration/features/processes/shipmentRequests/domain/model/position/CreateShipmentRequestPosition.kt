/*
 * Value for one new shipment request position; both timestamps default to null, but defectCode has
 * no default, so callers must pass it, even as null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class CreateShipmentRequestPosition(
    val plu: String,
    val quantity : Float,
    val productionDateTime: LocalDateTime? = null,
    val expirationDateTime: LocalDateTime? = null,
    val defectCode: String?,
)
