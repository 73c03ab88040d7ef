/*
 * Collects the scan hardware component's outgoing events into a ScanEventCollector, so run
 * suspends for as long as that flow keeps emitting.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

class ScanEventsLaunch(
    private val component: DefaultSingleScanComponent,
) {
    suspend fun run() {
        component.scanHardwareComponent.outcomingEvents.collect(
            ScanEventCollector(component),
        )
    }
}
