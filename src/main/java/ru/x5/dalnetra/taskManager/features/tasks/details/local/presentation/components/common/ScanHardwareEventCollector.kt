/*
 * Flow collector that passes each outgoing scan hardware event to the component's handler; emit
 * waits for the handler, so events are processed one at a time in order.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class ScanHardwareEventCollector(
    private val component: DefaultLocalInventoryTaskComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
