/*
 * Routes scan hardware events into the positions component's handler.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

internal class CollectScanHardwareEventsAction(
    private val component: DefaultReclamationQualityPositionsComponent,
) {
    /**
     * Suspends while collecting; events reach the handler one by one, in emission order.
     */
    suspend fun invoke() {
        component.scanHardwareComponent.outcomingEvents
            .collect(component::handleScanHardwareComponentOutcomingEvent)
    }
}
