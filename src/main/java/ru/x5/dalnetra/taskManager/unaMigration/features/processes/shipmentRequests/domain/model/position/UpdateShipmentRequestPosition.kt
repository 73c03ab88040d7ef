/*
 * Holds an edit to a position: a new quantity, optional dates, and a defect code that callers must
 * pass, even as null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class UpdateShipmentRequestPosition(
    val quantity: Float,
    val productionDateTime: LocalDateTime? = null,
    val expirationDateTime: LocalDateTime? = null,
    val defectCode: String?
)
