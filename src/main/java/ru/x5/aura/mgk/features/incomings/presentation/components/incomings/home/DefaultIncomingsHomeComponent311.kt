/*
 * Flow collector that passes each outgoing scan-hardware event to the receiver's
 * onScanHardwareEvent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class DefaultIncomingsHomeComponent311(
    private val receiver: DefaultIncomingsHomeComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
  override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
    // Runs inside collect, so the next event is not delivered until this call returns.
    receiver.onScanHardwareEvent(value)
  }

}
