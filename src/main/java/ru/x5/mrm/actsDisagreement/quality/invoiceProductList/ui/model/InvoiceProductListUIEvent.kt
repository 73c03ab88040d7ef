/*
 * UI inputs the screen sends for handling. Load carries both the invoice and act ids, while
 * GkAuthSuccess carries no data.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.ui.model

sealed class InvoiceProductListUIEvent {
    class Load(val invoiceId: Long, val actId: Long) : InvoiceProductListUIEvent()
    object GkAuthSuccess : InvoiceProductListUIEvent()
    /**
     * The query is nullable, so handlers must accept a missing value.
     */
    class Search(val searchQuery: String?) : InvoiceProductListUIEvent()
    class PalletSelected(val palletId: Long) : InvoiceProductListUIEvent()
    class ProductItemClicked(val productId: Long, val palletId: Long) : InvoiceProductListUIEvent()
}
