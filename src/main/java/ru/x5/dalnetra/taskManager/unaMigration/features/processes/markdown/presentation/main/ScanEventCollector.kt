/*
 * Adapts the component to a FlowCollector so scanner outgoing events can be collected into it;
 * each emitted event is forwarded unchanged to the component's handler.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * Адаптер для обработки событий сканирования.
 * Преобразует [ScanHardwareComponentEvents.OutcomingEvent] в действия [DefaultMarkdownMainComponent].
 */
internal class ScanEventCollector(
    private val component: DefaultMarkdownMainComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {

    /**
     * Runs in the collecting coroutine, so this collector receives the next event only after the
     * handler returns.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareComponentOutcomingEvent(value)
    }
}
