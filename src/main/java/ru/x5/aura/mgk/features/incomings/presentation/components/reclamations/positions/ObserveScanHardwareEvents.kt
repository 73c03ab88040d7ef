/*
 * Passes each event collected from the scan hardware component's outcomingEvents to the
 * component's handler, in arrival order, while invoke stays suspended.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

internal class ObserveScanHardwareEvents(private val component: DefaultReclamationQuantityPositionsComponent) {
    suspend operator fun invoke() {
        component.scanHardwareComponent.outcomingEvents.collect { event ->
            component.handleScanHardwareComponentOutcomingEvent(event)
        }
    }
}
