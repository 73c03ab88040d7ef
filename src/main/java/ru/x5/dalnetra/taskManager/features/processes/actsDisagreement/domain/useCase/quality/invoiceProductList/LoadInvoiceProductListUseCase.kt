/*
 * Loads the products of one invoice by passing the invoice id and the config's filter flag to the
 * product list repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider.UnaMigrationActsDisagreementConfig
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceProductListRepository

@Deprecated("")
class LoadInvoiceProductListUseCase(
    private val repository: InvoiceProductListRepository,
    private val config: UnaMigrationActsDisagreementConfig
) {

    /**
     * The flag is read from config on every call rather than being captured at construction.
     */
    suspend operator fun invoke(invoiceId: Long) = repository.load(invoiceId, config.isFilterContainsFrov)
}
