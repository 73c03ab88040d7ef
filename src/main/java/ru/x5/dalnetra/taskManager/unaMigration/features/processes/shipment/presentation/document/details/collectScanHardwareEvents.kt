/*
 * Forwards each event emitted by the scanner component to
 * handleScanHardwareComponentOutcomingEvent, suspending for as long as collection runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details

/**
 * Подписка на события от сканера.
 */
internal suspend fun DefaultShipmentDocumentDetailsComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
}
