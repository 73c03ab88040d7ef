/*
 * Forwards each scanner event to one of two component handlers, choosing by the task's origin
 * type: EMPTY goes to the remains handler, every other value to the manual handler.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask

internal class OutcomingEventCollector(
    private val component: DefaultProductRecountComponent
): FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    /**
     * The origin type is read from current state on each event, so a state change affects the next
     * scan that arrives.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        // Tasks without an origin are handled as remains inventory, all others as manual
        when (component.state.value.originTypeLITask) {
            OriginTypeLITask.EMPTY -> {
                component.handleScanHardwareComponentOutcomingEventByRemainsLI(value)
            }
            else -> {
                component.handleScanHardwareComponentOutcomingEventByManualLI(value)
            }
        }
    }
}
