package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model

/**
 * Reordering entries changes their ordinal values and the enum's natural comparison order.
 */
@Deprecated("")
enum class UiIncomingType {

    EXTERNAL,

    INTERNAL,

    /** Сбор тары у поставщика (НТТ) */
    EXTERNAL_RECYCLABLE,
}
