package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

/**
 * Статусы позиции в документе для маркировки
 */
@Deprecated("")
enum class MarkableStatus {
    /**
     * Declaration order fixes ordinals, so reordering changes ordinal and compareTo results.
     */
    REQUIRES_SCAN,
    FINISHED,
    SCANNED,
    BOOKING,
    NOT_APPROVED
}
