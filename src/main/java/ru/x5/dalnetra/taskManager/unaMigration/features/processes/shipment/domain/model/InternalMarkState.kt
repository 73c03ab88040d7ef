/*
 * Deprecated two-state result that marks an internal mark as either valid or invalid.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

@Deprecated("")
enum class InternalMarkState {
    VALID,
    INVALID
}
