/*
 * Adapts the scan hardware component's outcoming event flow to the product list component by
 * handing each emitted event to handleScanHardwareComponentOutcomingEvent, in emission order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

class OutcomingEventCollector(
    private val component: DefaultExpirationDateProductListComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    /**
     * A flow calls emit sequentially within one collection, so events are handled one at a time.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
