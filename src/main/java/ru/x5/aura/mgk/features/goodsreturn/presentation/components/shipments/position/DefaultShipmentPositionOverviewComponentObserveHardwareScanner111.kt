/*
 * Flow collector that passes each outgoing hardware-scanner event straight to the component's
 * handleScanHardwareEvent, one at a time, suspending until that call returns, so events reach the
 * component in emission order.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class DefaultShipmentPositionOverviewComponentObserveHardwareScanner111(
  private val component: DefaultShipmentPositionOverviewComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
  override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
    component.handleScanHardwareEvent(value)
  }
}
