/*
 * Deprecated contract for invoices: load takes a release start date, subscribeOnInvoiceList
 * streams the invoices, and createAct returns a Long for a new act.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Invoice

@Deprecated("")
interface InvoiceListRepository {
    suspend fun load(releaseFromDate: String)
    /**
     * All four arguments are Strings, so call sites must keep status before type.
     */
    suspend fun createAct(
        invoiceId: String,
        status: String,
        type: String,
        positionsType: String
    ): Long

    fun subscribeOnInvoiceList(): Flow<List<Invoice>>
}
