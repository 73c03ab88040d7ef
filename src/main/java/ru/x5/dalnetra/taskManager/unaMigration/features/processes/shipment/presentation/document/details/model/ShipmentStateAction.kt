/*
 * Lists four shipment state actions as enum constants; no behaviour is attached to them here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.model

@Deprecated(message = "")
enum class ShipmentStateAction {
    CHECK_VETERINARY_CERTIFICATES,

    CONFIRM_MARKING,

    RELEASE,

    NON_STATE
}
