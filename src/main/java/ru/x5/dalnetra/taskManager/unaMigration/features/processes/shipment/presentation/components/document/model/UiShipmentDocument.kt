/*
 * Holds one shipment document for display as an immutable data class, so equality, hashing and
 * copy cover all twelve properties.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model

import kotlinx.datetime.LocalDateTime

/**
 * Deprecated, so the compiler warns at every use of this type.
 */
@Deprecated("")
data class UiShipmentDocument(
    val id: String,
    val recipientName: String?,
    val number: String,
    val type: UiShipmentDocumentType?,
    val rawType: String?,
    val creationDate: LocalDateTime?,
    val dueDateTime: LocalDateTime?,
    val positionsCount: Int,
    val markableStatus: UiShipmentDocumentMarkableStatus?,
    val shipmentTypeCode: UiShipmentType,
    val waybillNumber: String?,
    val shipmentStatus: UiShipmentStatus?,
)
