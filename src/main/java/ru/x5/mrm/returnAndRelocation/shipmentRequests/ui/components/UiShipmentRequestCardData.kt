/*
 * Display data for one shipment-request card: a required id, creation timestamp and position
 * count, plus optional status, type, document and recipient details typed by three nested enums.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import java.time.LocalDateTime

data class UiShipmentRequestCardData(
    val id: Long,
    val status: UiShipmentRequestState? = null,
    val shipmentRequestType: UiShipmentType? = null,
    val documentName: String? = null,
    val creationDateTime: LocalDateTime,
    val recipientName: String? = null,
    val incomingType: UiIncomingType? = null,
    val positionsCount: Int,
) {
    /**
     * The status field is also nullable, so a missing status (null) and UNKNOWN are two separate
     * cases.
     */
    enum class UiShipmentRequestState {
        DECLINED, CONFIRMED, OPENED, PROGRESS, CANCELED, CLOSED, UNKNOWN
    }

    enum class UiShipmentType {
        RL, FK
    }

    enum class UiIncomingType {
        RETURNS_TO_EXTERNAL_SUPPLIER,
        RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER,
        RETURNS_TO_INTERNAL_SUPPLIER
    }
}
