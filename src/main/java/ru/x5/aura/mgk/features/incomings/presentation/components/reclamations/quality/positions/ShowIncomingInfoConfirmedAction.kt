/*
 * Binds an incoming id so that a later invoke passes it to the component's confirmation handler.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

internal class ShowIncomingInfoConfirmedAction(
    private val component: DefaultReclamationQualityPositionsComponent,
    private val incomingId: Long,
) {
    suspend fun invoke() {
        component.handleShowIncomingInfoConfirmed(incomingId)
    }
}
