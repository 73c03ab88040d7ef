/*
 * Forwards each outgoing scan-hardware event it receives to the component's handler, one call per
 * emitted value, so a flow can be collected straight into the component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OutcomingEventCollector(
    private val component: DefaultOldPriceTaskComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
