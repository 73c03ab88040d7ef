/*
 * Deprecated contract for an invoice's products with pallets: load takes an invoice id and the
 * isFilterContainsFrov flag, and the subscription combines act id, invoice id and optional params.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.model.ActDisagreementParams
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.InvoiceWithPalletList

@Deprecated("")
interface InvoiceProductListRepository {
    suspend fun load(invoiceId: Long, isFilterContainsFrov: Boolean)
    fun subscribeOnInvoiceProductList(
        actId: Long,
        invoiceId: Long,
        params: ActDisagreementParams?
    ): Flow<InvoiceWithPalletList>
}
