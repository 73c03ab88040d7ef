/*
 * Adapts DefaultDSListComponent into a FlowCollector so that each scanner outcoming event emitted
 * to it goes to the component's handler.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OutcomingEventCollector(
    private val component: DefaultDSListComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        // The handler is awaited, so the next event waits until this one is handled.
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
