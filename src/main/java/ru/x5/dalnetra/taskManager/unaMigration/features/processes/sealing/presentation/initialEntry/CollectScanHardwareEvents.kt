/*
 * Collects the scan hardware component's outgoing events and hands each to the handler in turn,
 * suspending until the flow ends.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

@Suppress("detekt:FunctionNaming")
internal suspend fun DefaultInitialEntryComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
}
