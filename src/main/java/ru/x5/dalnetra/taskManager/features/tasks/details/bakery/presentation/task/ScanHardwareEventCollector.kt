/*
 * Flow collector that routes each hardware scanner outcoming event to the bakery task component's
 * handler.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal class ScanHardwareEventCollector(
    private val component: DefaultBakeryTaskComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    override suspend fun emit(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        // Collection of the next event waits until this handler returns.
        component.handleScanHardwareComponentOutcomingEvent(outcomingEvent)
    }
}
