/*
 * Passes each outgoing event from the scan hardware component to the component's handler; because
 * emit suspends until the handler returns, the next event is not delivered before then.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main

class ScanOutcomingEventsCollector(
    private val component: DefaultManualTaskComponent,
) : kotlinx.coroutines.flow.FlowCollector<
        ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent
    > {
    override suspend fun emit(
        value: ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents.OutcomingEvent,
    ) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
