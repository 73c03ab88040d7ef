/*
 * Builds a stream of one invoice with its pallets for a given act. It first fetches settings
 * parameters, then asks the product list repository for a flow keyed by act, invoice and those
 * parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quality.invoiceProductList

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.InvoiceWithPalletList
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementSettingsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceProductListRepository

@Deprecated("")
class SubscribeOnInvoiceProductListUseCase(
    private val repository: InvoiceProductListRepository,
    private val settingsRepository: ActDisagreementSettingsRepository
) {

    /**
     * The function suspends because the settings lookup runs before the flow is created. The
     * emitted value is nullable, so collectors must handle null.
     */
    suspend operator fun invoke(actId: Long, invoiceId: Long): Flow<InvoiceWithPalletList?> {
        // The parameters are taken once per invoke and passed to the subscription as fixed
        // arguments.
        val params = settingsRepository.getParams()
        return repository.subscribeOnInvoiceProductList(actId, invoiceId, params)
    }
}
