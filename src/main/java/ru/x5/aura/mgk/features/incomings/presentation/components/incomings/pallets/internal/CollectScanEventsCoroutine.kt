/*
 * Routes every event from the component's scanner hardware into the pallets component by
 * collecting the hardware event flow with a ScanEventCollector.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

internal class CollectScanEventsCoroutine(
    private val component: DefaultInternalIncomingsPalletsComponent,
) {
    suspend fun run() {
        // Suspends for as long as the flow keeps emitting.
        component.scanHardwareComponent.outcomingEvents
            .collect(ScanEventCollector(component))
    }
}
