/*
 * The incoming list screen can emit these navigation events, some carrying the invoices or the ids
 * that the next screen needs.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model

import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiInvoice

sealed class IncomingListRouteEvent {
    object Back : IncomingListRouteEvent()
    /**
     * Carries the invoice list that the new act is created from.
     */
    class AddAct(val invoices: List<UiInvoice>) : IncomingListRouteEvent()
    class OpenDetails(val incomingId: Long, val shipmentId: Long) : IncomingListRouteEvent()
    object GkAuthScreen : IncomingListRouteEvent()
}
