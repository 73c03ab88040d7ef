package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

@Deprecated("")
enum class ShipmentDocumentAffordance {
    /**
     * Finish document button
     */
    FINISH,

    /**
     * Request veterinary certificates button
     */
    REQUEST_VETERINARY_CERTIFICATES,

    /**
     * ЕГАИС подтвердить button
     */
    CONFIRM_EGAIS,
    /**
     * Last entry; inserting constants above it changes its ordinal.
     */
    UNKNOWN
}
