/*
 * Holds the loaded invoices and the user's current selection, and turns them into UI state and a
 * final route result. Load starts collecting the interactor's invoice flow. Each emission replaces
 * currentInvoiceList and re-renders the list with the current selection, and each InvoiceSelected
 * event re-renders it the same way. CreateAct resolves the selected invoice's position type and
 * emits a Result route event. If no invoice has been selected, CreateAct does nothing.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceList.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.invoiceList.domain.Invoice
import ru.x5.mrm.actsDisagreement.quality.invoiceList.domain.InvoiceListInteractor
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model.InvoiceListRouteEvent
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model.InvoiceListStateManager
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model.InvoiceListUIEvent
import ru.x5.mrm.actsDisagreement.quality.invoiceList.ui.model.InvoiceListUIState
import ru.x5.mrm.base.BaseViewModel

class InvoiceListViewModel(
    stateManager: InvoiceListStateManager,
    private val interactor: InvoiceListInteractor,
) : BaseViewModel<InvoiceListUIEvent, InvoiceListUIState, InvoiceListRouteEvent, InvoiceListStateManager>(
    stateManager
) {
    /**
     * Holds a copy of the latest emission. handleApplyInvoiceSelected looks up the selected id
     * here.
     */
    private val currentInvoiceList = mutableListOf<Invoice>()
    private var selectedInvoiceId: Long? = null
    private var selectedFrovPositionType: Boolean? = null

    override fun handleUIEvent(event: InvoiceListUIEvent) {
        when (event) {
            is InvoiceListUIEvent.Load -> handleLoad()
            is InvoiceListUIEvent.InvoiceSelected -> handleInvoiceSelected(event.invoiceId, event.positionTypeFrovSelected)
            is InvoiceListUIEvent.CreateAct -> handleApplyInvoiceSelected()
        }
    }

    /**
     * Each selection overwrites both fields, so picking a plain row after a MIXED row resets the
     * FROV choice to null.
     */
    private fun handleInvoiceSelected(invoiceId: Long, positionTypeFrovSelected: Boolean?) {
        selectedInvoiceId = invoiceId
        selectedFrovPositionType = positionTypeFrovSelected
        postUIState(stateManager.update(currentInvoiceList, selectedInvoiceId, selectedFrovPositionType))
    }

    private fun handleApplyInvoiceSelected() {
        // first requires the selected id to be present in currentInvoiceList and throws
        // NoSuchElementException otherwise.
        selectedInvoiceId?.let { invoiceId ->
            currentInvoiceList.first { it.id == invoiceId }.let { invoice ->
                val positionType = when (invoice.positionType) {
                    // Only MIXED invoices are split. A null choice, posted when the plain row
                    // delegate is tapped, also yields NONFROV, and every other type passes through
                    // unchanged.
                    ActPositionType.MIXED ->
                        if (selectedFrovPositionType == true) ActPositionType.FROV else ActPositionType.NONFROV // Если выбрали frov, то ActPositionType.FROV иначе ActPositionType.NONFROV
                    else -> invoice.positionType
                }
                postRouteEvent(InvoiceListRouteEvent.Result(invoiceId, positionType))
            }
        }
    }

    private fun handleLoad() {
        subscribeOnInvoiceList()
    }

    private fun subscribeOnInvoiceList() {
        // Each Load event launches another collector, and every collector clears and refills the
        // same list.
        launch {
            interactor.subscribeOnInvoiceList().collect {
                // Clearing first makes the list hold only the newest emission rather than adding
                // it to earlier ones.
                currentInvoiceList.clear()
                currentInvoiceList.addAll(it)
                postUIState(stateManager.update(currentInvoiceList, selectedInvoiceId, selectedFrovPositionType))
            }
        }
    }
}
