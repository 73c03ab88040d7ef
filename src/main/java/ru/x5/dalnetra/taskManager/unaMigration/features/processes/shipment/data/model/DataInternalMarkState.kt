/*
 * Two-valued internal enum marking a mark state valid or invalid.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

@Deprecated("")
internal enum class DataInternalMarkState {
    VALID, INVALID
}
