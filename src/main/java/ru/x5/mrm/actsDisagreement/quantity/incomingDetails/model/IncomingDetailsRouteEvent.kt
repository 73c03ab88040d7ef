/*
 * Sealed set of navigation and result events the incoming-details screen emits; object cases carry
 * no data, while class cases carry ids, pallet init data or the message text the destination
 * needs.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model

import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsInitData

sealed class IncomingDetailsRouteEvent {
    data object Back : IncomingDetailsRouteEvent()
    class CompleteResult(val message: String, val actionLabel: String) : IncomingDetailsRouteEvent()
    class OpenPallet(val data: PalletDetailsInitData) : IncomingDetailsRouteEvent()
    data object OpenScan : IncomingDetailsRouteEvent()
    data object GkAuthScreen : IncomingDetailsRouteEvent()

    /**
     * Carries the incoming id, the reclamation id and the pallet numbers already listed in that
     * reclamation.
     */
    class PalletsList(val incomingId: Long, val reclamationId: String, val numberPalletsInReclamation: List<String>) : IncomingDetailsRouteEvent()

    class OnPositionListClicked(val incomingId: Long) : IncomingDetailsRouteEvent()
}
