/*
 * Acts as a flow collector that hands each outgoing scan hardware event to the component's
 * handler, one at a time and in the order the flow emits them.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

class ScanEventCollector(
    private val component: DefaultSingleScanComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareOutcomingEvent(value)
    }
}
