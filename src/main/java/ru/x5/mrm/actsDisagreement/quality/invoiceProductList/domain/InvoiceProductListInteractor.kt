/*
 * Starts invoice loading and exposes a combined reactive view of an invoice within an act. The
 * load function only delegates to the repository. The subscription merges the invoice, pallet,
 * defect and attachment streams. It emits a freshly mapped InvoiceWithPalletList whenever any
 * source emits, once each source has emitted at least once.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.mrm.actsDisagreement.data.ActDisagreementSettingsRepository
import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.actsDisagreement.quality.invoiceProductList.data.InvoiceProductListRepository

class InvoiceProductListInteractor(
    private val urlProvider: AttachmentUrlProvider,
    private val repository: InvoiceProductListRepository,
    private val settingsRepository: ActDisagreementSettingsRepository
) {
    suspend fun load(invoiceId: Long) {
        repository.load(invoiceId)
    }

    fun subscribeOnInvoice(actId: Long, invoiceId: Long): Flow<InvoiceWithPalletList> {
        // The inner combine pairs the invoice with its pallets, so the outer combine receives
        // three inputs.
        return combine(
            combine(
                repository.subscribeOnInvoice(invoiceId),
                repository.subscribeOnPalletList(invoiceId)
            ) { invoices, pallets ->
                invoices to pallets
            },
            repository.subscribeOnDefectList(actId),
            repository.subscribeOnAttachmentList(actId),
        ) { invoicesToPallets, defects, attachments ->
            val settings = settingsRepository.getParams()
            val mapper = InvoiceWithPalletListMapper(
                urlProvider = urlProvider
            )
            // If getParams returns null, the non-null assertion throws and terminates the flow.
            mapper(invoicesToPallets.first, invoicesToPallets.second, defects, attachments, settings!!)
        }
    }
}
