/*
 * Holds the UI-level view of one shipment document; as a data class it gets value-based equals,
 * hashCode, copy and component functions.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model

import java.time.LocalDateTime

/**
 * Only id, number, positionsCount and shipmentTypeCode are non-null; every other field may be
 * null, so callers must handle its absence.
 */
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
    val shipmentStatus: UiShipmentStatus?
)
