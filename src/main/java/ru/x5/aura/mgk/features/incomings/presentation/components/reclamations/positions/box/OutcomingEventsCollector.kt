package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

/**
 * Forwards each scanner event to the component's handler. The collect call suspends until the flow
 * ends or its coroutine is cancelled.
 */
internal class OutcomingEventsCollector(
    private val component: DefaultReclamationAlcoholBoxComponent,
) {
    suspend fun collect() {
        component.scanHardwareComponent.outcomingEvents.collect {
            component.handleScanHardwareComponentOutcomingEvent(it)
        }
    }
}
