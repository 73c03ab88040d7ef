/*
 * Collects the scanner component's outgoing events into the task component while the flow keeps
 * emitting.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

internal suspend fun collectScanHardwareEvents(component: DefaultExpirationDateTaskComponent) {
    component.scanHardwareComponent.outcomingEvents.collect(
        ScanEventCollector(component)
    )
}
