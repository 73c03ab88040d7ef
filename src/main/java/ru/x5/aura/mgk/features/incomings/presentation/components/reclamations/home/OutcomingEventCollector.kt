/*
 * Named flow collector passed to collect in collectOutcomingEvents. Each emitted scan hardware
 * event goes to the component's handler.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OutcomingEventCollector(
    private val component: DefaultReclamationsHomeComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    /**
     * Emission waits until the handler returns, so events are processed one at a time.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
