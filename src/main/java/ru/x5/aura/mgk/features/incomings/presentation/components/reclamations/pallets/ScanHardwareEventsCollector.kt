/*
 * Feeds every event from the scan hardware component's outgoing flow to the component's handler,
 * suspending until that flow ends or the coroutine is cancelled.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

class ScanHardwareEventsCollector(
    private val component: DefaultReclamationPalletsComponent
) {
    suspend fun collect() {
        component.scanHardwareComponent.outcomingEvents.collect { event ->
            component.handleScanHardwareComponentOutcomingEvent(event)
        }
    }
}
