/*
 * Subscribes to the scan hardware component's outgoing events and hands each one to the scanner
 * component's handler.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

class OnStartOutcomingEventsCollection(
    private val component: DefaultPriceTagsVerificationScannerComponent,
) {
    /**
     * Suspends the calling coroutine until the event flow completes or collection is cancelled.
     */
    suspend fun collectOutcomingEvents() {
        component.scanHardwareComponent
            .outcomingEvents
            .collect(
                OutcomingEventCollector(component = component),
            )
    }
}
