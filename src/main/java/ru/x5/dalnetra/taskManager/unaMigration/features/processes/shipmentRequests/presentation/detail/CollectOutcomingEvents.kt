package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

// Collects the shared flow of scan events; never returns normally.
internal suspend fun DefaultShipmentRequestDetailComponent.collectOutcomingEvents() {
    // Each call builds a new collector that holds only this component.
    scanHardwareComponent.outcomingEvents.collect(
        OutcomingEventCollector(component = this)
    )
}
