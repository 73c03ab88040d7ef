/*
 * Loads invoices released since a date and maps each into a domain Invoice on the IO dispatcher.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementApi
import ru.x5.mrm.actsDisagreement.quality.invoiceList.domain.Invoice
import ru.x5.mrm.actsDisagreement.quantity.incomingList.data.mapper.InvoiceMapper

class ShipmentRepository(
    private val api: ActsDisagreementApi,
) {

    /**
     * The date string is passed through unchanged, so callers must format it for the API.
     */
    suspend fun loadShipments(releaseFromDate: String): List<Invoice> = withContext(Dispatchers.IO) {
        api.getInvoiceList(
            releaseFromDateTime = releaseFromDate
        ).map { InvoiceMapper(it) }
    }
}
