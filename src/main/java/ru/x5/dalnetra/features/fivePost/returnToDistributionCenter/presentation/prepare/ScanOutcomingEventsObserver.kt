/*
 * Collects the component's outgoing scan hardware events through a ScanOutcomingEventsCollector;
 * observe suspends for as long as that collection runs.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare

internal class ScanOutcomingEventsObserver(
    private val component: DefaultReturnToDistributionCenterPrepareComponent,
) {

    suspend fun observe() {
        component.scanHardwareComponent.outcomingEvents.collect(
            ScanOutcomingEventsCollector(component)
        )
    }
}
