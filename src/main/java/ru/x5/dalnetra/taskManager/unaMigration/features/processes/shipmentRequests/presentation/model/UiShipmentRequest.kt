/*
 * Summarizes a shipment request: id, creation time and position count are required, while status,
 * types, document fields and recipient are optional.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model

import kotlinx.datetime.LocalDateTime

/**
 * When not given, isReleaseAvailable is false.
 */
@Deprecated("")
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
    val isReleaseAvailable: Boolean = false,
)
