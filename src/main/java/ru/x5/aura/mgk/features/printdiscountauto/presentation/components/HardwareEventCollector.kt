/*
 * Bridges the scan hardware event flow to the component by acting as the flow's collector.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * Hands each scan hardware event to the component.
 */
internal class HardwareEventCollector(
	private val component: DefaultPrintLabelAutoDiscountComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
	override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
		// The flow delivers the next event only after this call returns.
		component.handleScanHardwareEvent(value)
	}
}
