/*
 * Flow collector that forwards each outcoming scan hardware event to the sealing actions
 * component's handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class ScanEventHandler(
    private val component: DefaultSealingActionsComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    override suspend fun emit(
        event: ScanHardwareComponentEvents.OutcomingEvent,
    ) {
        // Emit returns only after the handler returns, so events are handled one at a time, in
        // order.
        component.handleScanHardwareComponentOutcomingEvent(event)
    }
}
