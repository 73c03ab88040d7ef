/*
 * Carries the quantity, dates and defect code for updating a position; defectCode is nullable but
 * has no default, so callers must pass it.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model

import java.time.LocalDateTime

data class DataUpdateShipmentRequestPosition(
    val quantity: Float,
    val productionDateTime: LocalDateTime? = null,
    val expirationDateTime: LocalDateTime? = null,
    val defectCode: String?,
)
