/*
 * Bundles an invoice id with its product responses for the entity mapper.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data

class InvoiceProductResponseWrapper(
    val invoiceId: Long,
    val productResponses: List<InvoiceProductResponse>
)
