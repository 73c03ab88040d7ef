/*
 * Forwards each outgoing scan hardware event to the component's handler as the flow emits it. The
 * collector keeps no state beyond the component reference.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OutcomingEventCollector(
    private val component: DefaultAlcoholPackageAcceptanceComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
