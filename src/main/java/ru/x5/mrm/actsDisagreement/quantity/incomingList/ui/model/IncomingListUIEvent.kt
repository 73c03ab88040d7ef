/*
 * The incoming list screen sends these user actions; the invoice choice and act click events carry
 * ids for the handler.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model

sealed class IncomingListUIEvent {
    object Init : IncomingListUIEvent()
    object BackClick : IncomingListUIEvent()
    class ChoiceInvoice(val invoiceId: Long) : IncomingListUIEvent()
    object CreateActClick : IncomingListUIEvent()
    class ActClick(val actId: Long, val shipmentId: Long) : IncomingListUIEvent()
    object GkAuthSuccess : IncomingListUIEvent()
}
