/*
 * Holds a shipment request card where only id and positionsCount are required; status, shipment
 * type and incoming type take values from the nested enums.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import kotlinx.datetime.LocalDateTime

data class UiShipmentRequestCardData(
    val id: Long,
    val status: UiShipmentRequestState? = null,
    val shipmentRequestType: UiShipmentType? = null,
    val documentName: String? = null,
    val creationDateTime: LocalDateTime? = null,
    val recipientName: String? = null,
    val incomingType: UiIncomingType? = null,
    val positionsCount: Int,
) {

    /**
     * Because status is nullable, a card can carry no state at all, which is distinct from
     * UNKNOWN.
     */
    enum class UiShipmentRequestState {
        DECLINED,
        CONFIRMED,
        OPENED,
        PROGRESS,
        CANCELED,
        CLOSED,
        UNKNOWN
    }

    /**
     * The three incoming types split by external or internal supplier, and by returns or
     * recyclable materials.
     */
    enum class UiIncomingType {
        RETURNS_TO_EXTERNAL_SUPPLIER,
        RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER,
        RETURNS_TO_INTERNAL_SUPPLIER,
    }

    enum class UiShipmentType {
        RL,
        FK
    }
}
