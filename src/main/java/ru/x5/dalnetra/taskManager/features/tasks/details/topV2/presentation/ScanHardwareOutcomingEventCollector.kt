/*
 * Adapts the component's scan-hardware event handler to a FlowCollector. Each outgoing event
 * reaches handleScanHardwareComponentOutcomingEvent one at a time, in emission order.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class ScanHardwareOutcomingEventCollector(private val component: DefaultTopTaskV2Component) :
    FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
