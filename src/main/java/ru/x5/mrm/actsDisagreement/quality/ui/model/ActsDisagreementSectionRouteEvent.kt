/*
 * Navigation targets for the section: login, the invoice list, or a new act given by its act id
 * and invoice id.
 */
package ru.x5.mrm.actsDisagreement.quality.ui.model

sealed class ActsDisagreementSectionRouteEvent {
    internal object Login : ActsDisagreementSectionRouteEvent()
    internal object OpenInvoiceList : ActsDisagreementSectionRouteEvent()
    internal class OpenNewAct(val actId: Long, val invoiceId: Long) : ActsDisagreementSectionRouteEvent()
}
