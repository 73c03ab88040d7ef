package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.domain

import ru.x5.mrm.actsDisagreement.domain.InvoiceProduct

/**
 * One pallet with its products; isOpen defaults to false, and the mapper never sets it.
 */
data class Pallet(
    val id: Long,
    val number: String,
    val isOpen: Boolean = false,
    val products: List<InvoiceProduct>,
)
