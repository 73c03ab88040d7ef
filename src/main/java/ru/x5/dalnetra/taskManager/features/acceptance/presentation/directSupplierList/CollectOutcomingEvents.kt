package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

// Collecting a SharedFlow never completes normally, so this only ends by cancellation.
internal suspend fun DefaultDSListComponent.collectOutcomingEvents() {
    // A fresh collector wraps this component; every received event reaches its handler.
    this.scanHardwareComponent.outcomingEvents.collect(OutcomingEventCollector(this))
}
