/*
 * Adapts the component into a FlowCollector: each outcoming event goes to the component's handler,
 * and emit returns only after the handler does, so events are handled one at a time.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class OutcomingEventCollector(
    private val component: DefaultAlcoholAcceptanceComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        with(component) {
            handleScanHardwareComponentOutcomingEvent(value)
        }
    }
}
