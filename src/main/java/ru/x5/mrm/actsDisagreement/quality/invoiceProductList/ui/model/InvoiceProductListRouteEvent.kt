/*
 * Navigation targets this screen can emit: the login step, or a product's defect list.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model

sealed class InvoiceProductListRouteEvent {
    object Login : InvoiceProductListRouteEvent()
    class OpenDefectList(val productId: Long, val actId: Long, val palletNumber: String) : InvoiceProductListRouteEvent()
}
