package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

// Collecting a SharedFlow never completes normally; it only ends on cancellation.
internal suspend fun DefaultPositionScanAddComponent.collectOutcomingEvents() {
    // A fresh collector is created per call, bound to this component.
    scanHardwareComponent.outcomingEvents.collect(OutcomingEventCollector(this))
}
