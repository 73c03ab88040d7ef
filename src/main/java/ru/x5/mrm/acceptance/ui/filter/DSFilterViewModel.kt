/*
 * Runs a screen for editing a filter. handleUIEvent routes each UI event to a handler that edits a
 * working copy of the filter, asks the state manager to build either the main page or the supplier
 * list page, and posts that page. Init must come before any other event, because it sets the
 * baseline filter, the working copy and the supplier list that the other handlers read. Results
 * leave as route events: ApplyFilter with the working copy, Close, or OpenProductName. Date errors
 * and unsaved-change prompts are shown as dialogs through postUiMessage.
 */
package ru.x5.mrm.acceptance.ui.filter

import ru.x5.mrm.acceptance.domain.filter.DSFilter
import ru.x5.mrm.acceptance.domain.filter.Supplier
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterRouteEvent
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterUIEvent
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage

class DSFilterViewModel: BaseScreenViewModel<DSFilterUIEvent, DSFilterUIState, DSFilterRouteEvent, DSFilterStateManager>(
   "DS_FILTER"
) {

    /**
     * The state manager is resolved from the view model's scope, not built here.
     */
    override fun initStateManager(): DSFilterStateManager = scope.get()

    override fun handleUIEvent(event: DSFilterUIEvent) {
        when (event) {
            is DSFilterUIEvent.Init -> handleInitEvent(event)
            DSFilterUIEvent.Close -> handleCloseEvent()
            DSFilterUIEvent.Back -> handleBackEvent()
            DSFilterUIEvent.ChooseSupplier -> handleChooseSupplierEvent()
            DSFilterUIEvent.OnDateFromRemoved -> handleOnDateFromRemoved()
            DSFilterUIEvent.OnDateToRemoved -> handleOnDateToRemoved()
            is DSFilterUIEvent.OnDateFromChanged -> handleOnDateFromChanged(event)
            is DSFilterUIEvent.OnDateToChanged -> handleOnDateToChanged(event)
            is DSFilterUIEvent.OnProductNameEntered -> handleOnProductNameEntered(event)
            is DSFilterUIEvent.OnSupplierClicked -> handleOnSupplierClicked(event)
            DSFilterUIEvent.RemoveProductName -> handleRemoveProductNameEvent()
            DSFilterUIEvent.RemoveSupplier -> handleRemoveSupplierEvent()
            DSFilterUIEvent.ResetAll -> handleResetAllEvent()
            is DSFilterUIEvent.Search -> handleSearchEvent(event)
            DSFilterUIEvent.Save -> handleSaveEvent()
            is DSFilterUIEvent.ProductNameClick -> handleProductNameClick()
        }
    }

    /**
     * currentFilter is the baseline the screen opened with, and newFilter holds the user's edits.
     * Both are lateinit, so any event before Init throws UninitializedPropertyAccessException.
     */
    private lateinit var currentFilter: DSFilter
    private lateinit var newFilter: DSFilter
    /**
     * When Init supplies null, the supplier page is built with an empty list.
     */
    private var suppliers: List<Supplier>? = null
    /**
     * The supplier search text persists between ChooseSupplier and Search, so reopening the list
     * keeps the last query.
     */
    private var search: String = ""

    private fun handleOnDateFromRemoved() {
        newFilter.dateFrom = null
        postUiState(stateManager.createMainPage(currentFilter, newFilter))
    }

    private fun handleOnDateToRemoved() {
        newFilter.dateTo = null
        postUiState(stateManager.createMainPage(currentFilter, newFilter))
    }

    private fun handleOnDateFromChanged(event: DSFilterUIEvent.OnDateFromChanged) {
        // The check is strict, so a from date equal to the to date is accepted. A from date later
        // than the to date shows a dialog and leaves the filter unchanged.
        if (newFilter.dateTo != null && newFilter.dateTo!!.isBefore(event.date)) {
            postUiMessage(UiMessage.SimpleDialog(message = stateManager.incorrectFromDate))
        } else {
            newFilter.dateFrom = event.date
            postUiState(stateManager.createMainPage(currentFilter, newFilter))
        }
    }

    private fun handleOnDateToChanged(event: DSFilterUIEvent.OnDateToChanged) {
        // This mirrors the from date check: a to date before the from date is rejected, and an
        // equal date is allowed.
        if (newFilter.dateFrom != null && newFilter.dateFrom!!.isAfter(event.date)) {
            postUiMessage(UiMessage.SimpleDialog(message = stateManager.incorrectToDate))
        } else {
            newFilter.dateTo = event.date
            postUiState(stateManager.createMainPage(currentFilter, newFilter))
        }
    }

    private fun handleSaveEvent() {
        // Save applies the working copy without comparing it to the baseline, unlike Close.
        postRouteEvent(DSFilterRouteEvent.ApplyFilter(newFilter))
    }

    private fun handleRemoveProductNameEvent() {
        newFilter.productName = null
        postUiState(stateManager.createMainPage(currentFilter, newFilter))
    }

    private fun handleOnProductNameEntered(event: DSFilterUIEvent.OnProductNameEntered) {
        newFilter.productName = event.name
        postUiState(stateManager.createMainPage(currentFilter, newFilter))
    }

    private fun handleResetAllEvent() {
        newFilter.clearAll()
        postUiState(stateManager.createMainPage(currentFilter, newFilter))
    }

    private fun handleRemoveSupplierEvent() {
        newFilter.supplier = null
        postUiState(stateManager.createMainPage(currentFilter, newFilter))
    }

    private fun handleOnSupplierClicked(event: DSFilterUIEvent.OnSupplierClicked) {
        // Clearing the query means the next supplier list opens unfiltered.
        search = ""
        newFilter.supplier = event.name
        postUiState(stateManager.createMainPage(currentFilter, newFilter))
    }

    private fun handleBackEvent() {
        // Back returns from the supplier list to the main page and leaves the filter unchanged.
        postUiState(stateManager.createMainPage(currentFilter, newFilter))
    }

    private fun handleSearchEvent(event: DSFilterUIEvent.Search) {
        search = event.searchQuery
        postUiState(stateManager.createSuppliersListPage(search, suppliers ?: emptyList()))
    }

    private fun handleChooseSupplierEvent() {
        postUiState(stateManager.createSuppliersListPage(search, suppliers ?: emptyList()))
    }

    private fun handleCloseEvent() {
        // The result depends on DSFilter's equality. Any difference from the baseline triggers the
        // apply-or-reset dialog, and otherwise the screen closes at once.
        if (newFilter != currentFilter) {
            postUiMessage(
                UiMessage.ConfirmationDialog(
                    title = stateManager.backDialogTitle,
                    message = stateManager.backDialogBody,
                    positiveButtonText = stateManager.apply,
                    positiveButtonCallback = {
                        // применить
                        postRouteEvent(DSFilterRouteEvent.ApplyFilter(newFilter))
                        postUiState(stateManager.createMainPage(currentFilter, newFilter))
                    },
                    negativeButtonText = stateManager.reset,
                    negativeButtonCallback = {
                        // сброс
                        postRouteEvent(DSFilterRouteEvent.Close)
                        newFilter = currentFilter
                        postUiState(stateManager.createMainPage(currentFilter, newFilter))
                    }
                )
            )
        } else {
            postRouteEvent(DSFilterRouteEvent.Close)
            // After this assignment, newFilter and currentFilter refer to the same object, not to
            // separate copies.
            newFilter = currentFilter
            postUiState(stateManager.createMainPage(currentFilter, newFilter))
        }
    }

    private fun handleInitEvent(event: DSFilterUIEvent.Init) {
        // Each field gets its own copy, so edits to newFilter do not change the baseline or the
        // caller's filter.
        currentFilter = event.data.currentFilter.copy()
        newFilter = event.data.currentFilter.copy()
        suppliers = event.data.suppliers
        postUiState(stateManager.createMainPage(currentFilter, newFilter))
    }

    private fun handleProductNameClick() {
        // The product name is passed as it stands and may be null when none is set.
        postRouteEvent(DSFilterRouteEvent.OpenProductName(newFilter.productName))
    }
}
