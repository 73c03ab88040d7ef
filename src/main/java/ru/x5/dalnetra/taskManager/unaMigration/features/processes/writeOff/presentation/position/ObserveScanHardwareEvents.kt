/*
 * Collects the scan hardware component's outgoing events, handing each to a ScanEventCollector for
 * this component; it suspends until the flow ends or is cancelled.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

internal suspend fun DefaultWriteOffPositionComponent.observeScanHardwareEventsImpl() {
    scanHardwareComponent.outcomingEvents.collect(ScanEventCollector(this))
}
