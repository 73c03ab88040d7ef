/*
 * User actions on the invoice screen: load, create an act, or pick an invoice.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model

sealed class InvoiceListUIEvent {

    object Load : InvoiceListUIEvent()

    object CreateAct : InvoiceListUIEvent()

    class InvoiceSelected(
        val invoiceId: Long, val positionTypeFrovSelected: Boolean?,
    ) : InvoiceListUIEvent()
}
