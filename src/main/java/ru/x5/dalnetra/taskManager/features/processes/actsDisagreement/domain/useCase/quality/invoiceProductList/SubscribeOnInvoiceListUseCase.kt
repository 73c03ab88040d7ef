/*
 * Hands callers the repository's invoice list flow as it is, with no mapping or filtering.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Invoice
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceListRepository

@Deprecated("")
class SubscribeOnInvoiceListUseCase(
    private val repository: InvoiceListRepository
) {

    /**
     * The function does not suspend; it only returns the repository's flow.
     */
    operator fun invoke(): Flow<List<Invoice>> =
        repository.subscribeOnInvoiceList()
}
