/*
 * Defines the MVI contract for an invoice-picking bottom sheet: the intents the UI sends, the one
 * route leading to act creation, and the state it renders. State derives whether confirmation is
 * allowed from the selected invoice, its position type and the FROV choice.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.bottomsheet

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActPositionType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Invoice

@Deprecated("")
interface InvoiceListComponent :
    ScreenMviComponent<InvoiceListComponent.Intent, InvoiceListComponent.State, UiEffect, InvoiceListComponent.Route> {

    sealed interface Intent : UiIntent {
        /**
         * The FROV flag is nullable, so an intent can pick an invoice without making a FROV
         * choice.
         */
        data class InvoiceSelected(val invoiceId: Long, val selectFrovPosition: Boolean?) : Intent

        data object DismissInvoiceList : Intent

        data object CreateAct : Intent
    }



    sealed interface Route : UiRoute {
        /**
         * Carries both the invoice and its position type to act creation.
         */
        data class CreateAct(val invoiceId: Long, val positionType: ActPositionType) : Route
    }

    data class State(
        val isInvoiceListBottomSheetVisible: Boolean = false,
        val invoices: List<Invoice> = emptyList(),
        val selectedInvoiceId: Long? = null,
        val isFrovSelected: Boolean? = null,
        val isOnlyFrov: Boolean = false,
        val isLoading: Boolean = false,
        ) : UiState {
            // A mixed invoice additionally needs a FROV choice before it can be confirmed
            val confirmEnabled = if (selectedInvoiceId != null) {
                // When isOnlyFrov is true, any selection enables confirm without looking up the
                // invoice.
                if (!isOnlyFrov) {
                    val invoice = invoices.find { it.id == selectedInvoiceId }
                    // An id missing from invoices gives null and falls to else, enabling confirm.
                    // Example: selected MIXED invoice 5 with isFrovSelected null gives false, and
                    // true once it is set.
                    when (invoice?.positionType) {
                        ActPositionType.MIXED -> isFrovSelected != null
                        else -> true
                    }
                } else {
                    true
                }
            } else false
        }
}
