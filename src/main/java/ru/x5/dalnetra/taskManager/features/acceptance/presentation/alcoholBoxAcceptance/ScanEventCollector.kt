/*
 * Forwards each outgoing scan hardware event to the acceptance component's handler; emit suspends
 * until that handler returns, so events are handled one at a time.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class ScanEventCollector(
    private val component: DefaultAlcoholBoxAcceptanceComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
