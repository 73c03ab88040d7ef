package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

// Forwards every hardware scanner event to the component; never returns.
internal suspend fun DefaultShipmentPositionScanDeleteComponent.collectScanHardwareEvents() {
    // collect handles events one at a time, so a slow handler delays later scans.
    scanHardwareComponent.outcomingEvents.collect { event -> handleScanHardwareComponentOutcomingEvent(event) }
}
