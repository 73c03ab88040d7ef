/*
 * Adapts the pallets component to a FlowCollector so that scanner hardware events can be collected
 * straight into it, which is how CollectScanEventsCoroutine uses it.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * Сборщик событий сканера для входящих.
 */
internal class ScanEventCollector(
    private val component: DefaultInternalIncomingsPalletsComponent,
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    /**
     * Обрабатывает событие сканера, рассылаемое аппаратным компонентом.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        // Each event is passed on unchanged, and collection of the next event waits until this
        // handler returns.
        component.onScanHardwareEvent(value)
    }
}
