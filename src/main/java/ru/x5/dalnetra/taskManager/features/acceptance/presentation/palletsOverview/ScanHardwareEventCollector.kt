/*
 * Adapts a pallets-overview component into a flow collector, forwarding every outgoing
 * scan-hardware event to its handler.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class ScanHardwareEventCollector(
    private val component: DefaultPalletsOverviewComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    /**
     * Each emission suspends until the handler returns, so events are handled one at a time, in
     * order.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
