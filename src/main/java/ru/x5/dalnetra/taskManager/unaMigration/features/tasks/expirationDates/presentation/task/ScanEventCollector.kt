/*
 * Lets the task component serve as the collector of the scanner's outgoing event flow.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * Передаёт события сканера в [DefaultExpirationDateTaskComponent].
 */
internal class ScanEventCollector(private val component: DefaultExpirationDateTaskComponent) :
    FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    /**
     * Events are handled one by one, since the next emit arrives only after the component's
     * handler returns.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
