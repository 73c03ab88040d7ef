/*
 * Converts the repository's stream of invoice entities into domain invoices.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceList.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.actsDisagreement.data.InvoiceListRepository

class InvoiceListInteractor(
    private val repository: InvoiceListRepository
) {
    fun subscribeOnInvoiceList(): Flow<List<Invoice>> {
        // Each list the repository emits is passed whole through InvoiceListMapper, so every
        // emission gives one mapped list.
        return repository
            .subscribeOnInvoiceList()
            .map(InvoiceListMapper::invoke)
    }
}
