/*
 * Hands each outgoing scan hardware event to the component, and suspends for as long as the flow
 * keeps emitting.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

internal suspend fun collectOutcomingEvents(component: DefaultPositionScanDeleteComponent) {
    component.scanHardwareComponent.outcomingEvents.collect(
        OutcomingEventCollector(component = component)
    )
}
