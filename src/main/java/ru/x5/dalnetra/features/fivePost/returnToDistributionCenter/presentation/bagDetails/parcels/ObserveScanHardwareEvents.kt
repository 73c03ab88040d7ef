/*
 * Forwards scanner hardware events to the parcels component. Invoking it suspends while it
 * collects the component's outgoing scan event flow and passes each event to the component's
 * handler.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

private class ObserveScanHardwareEvents(
    private val component: DefaultReturnToDistributionCenterBagDetailsParcelsComponent
) : FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
    /**
     * This suspends for as long as the flow keeps emitting, so it is meant to run in a coroutine
     * that owns the subscription.
     */
    suspend operator fun invoke() {
        component.scanHardwareComponent.outcomingEvents.collect(this)
    }

    /**
     * Events are handled one at a time, in the order they arrive.
     */
    override suspend fun emit(value: ScanHardwareComponentEvents.OutcomingEvent) {
        component.handleScanHardwareOutcomingEvent(value)
    }
}
