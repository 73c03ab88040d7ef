/*
 * Forwards each outgoing scan hardware event it receives straight to the component's handler, with
 * no filtering and no state of its own.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class ScanOutcomingEventsCollector(
    private val component: DefaultReturnToDistributionCenterPrepareComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareOutcomingEvent(value)
    }
}
