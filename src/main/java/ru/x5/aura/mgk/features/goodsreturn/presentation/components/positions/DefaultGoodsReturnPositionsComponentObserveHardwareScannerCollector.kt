/*
 * Passes hardware scanner events from a flow to the positions component, calling its handler once
 * per event in the order the flow emits them.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class DefaultGoodsReturnPositionsComponentObserveHardwareScannerCollector(
    private val component: DefaultGoodsReturnPositionsComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    /**
     * The collecting coroutine moves to the next event only after this call returns.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareEvent(value)
    }
}
