/*
 * Holds an incoming id and, when confirmed from a coroutine, forwards it to the component's
 * show-incoming-info handler.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets

class IncomingInfoConfirmation(
    private val component: DefaultReclamationPalletsComponent,
    private val incomingId: Long
) {
    suspend fun confirm() {
        component.handleShowIncomingInfoConfirmed(incomingId)
    }
}
