/*
 * Flow collector that passes every outgoing scan hardware event straight to the scanner
 * component's handler, one at a time.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

private class OutcomingEventCollector(
    private val component: DefaultPriceTagsVerificationScannerComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        // Collection of the next event waits until this handler call returns, so a slow handler
        // holds back later events.
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
