/*
 * Shipment request value where id, creationDateTime and positionsCount are required and the rest
 * have defaults.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model

import java.time.LocalDateTime

/**
 * isReleaseAvailable defaults to false rather than null, unlike the other optional fields.
 */
data class UiShipmentRequest(
    val id: Long,
    val status: UiShipmentRequestState? = null,
    val shipmentType: UiShipmentType? = null,
    val documentName: String? = null,
    val documentNumber: String? = null,
    val recipient: UiRecipient? = null,
    val creationDateTime: LocalDateTime,
    val positionsCount: Int,
    val incomingType: UiIncomingType? = null,
    val isReleaseAvailable: Boolean = false
)
