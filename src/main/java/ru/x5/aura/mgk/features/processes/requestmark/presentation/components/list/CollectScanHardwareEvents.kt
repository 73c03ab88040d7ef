/*
 * Suspends while forwarding every outgoing scan hardware event to handleScanHardwareEvent.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

internal suspend fun DefaultRequestMarkListComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareEvent)
}
