/*
 * Forwards every outgoing scan hardware event to the component's handler. observe suspends until
 * the events flow completes.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

internal class ScanHardwareEventsObserver(
    private val component: DefaultObtainBagsBagDetailsComponent
) {

    suspend fun observe() {
        component.scanHardwareComponent.outcomingEvents.collect { event ->
            component.handleScanHardwareOutcomingEvent(event)
        }
    }
}
