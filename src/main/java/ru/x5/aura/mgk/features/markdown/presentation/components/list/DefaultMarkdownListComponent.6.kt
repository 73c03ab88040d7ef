/*
 * Handles the markdown list screen's actions: sort, dialogs, the printer sheet, list loading,
 * status filtering and scanner input. Each handler reads the shared screen state through
 * state.value and changes it only through updateState. Loaded items are always sorted on the
 * client with the stored field and order, and a sort result re-sorts the items already held.
 * Filtering must write the new filter before loading starts, because loading reads the filter from
 * the state.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent.Effect
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent.Intent
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent.Route
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent.State
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

// This file shows part 6 of 8 of the class DefaultMarkdownListComponent. It covers opening the
// sort dialog, dismissing the price dialog and the printer sheet, opening print settings,
// fetching printers, loading and filtering the markdown list, applying a sort result, and
// handling scan hardware events.
// Members used here that are declared in other parts:
//   private val getMarkdownListUseCase: GetMarkdownListUseCase
//   private val fetchPrintersUseCase: FetchPrintersUseCase
//   private val analytics: MarkdownListAnalytics
//   override val sortSlot: Value<ChildSlot<*, MgkSortComponent>>
//   private class SortConfig(sortField: MarkdownSortField, orderType: OrderType)
@Suppress("TooManyFunctions")
class DefaultMarkdownListComponent :
    MarkdownListComponent,
    MgkDefaultBaseScreenComponent<Intent, State, Effect, Route> {
    private companion object

    /**
     * Each activation passes the current field and order, so the sort dialog starts from the
     * settings now on screen.
     */
    private val sortNavigation = SlotNavigation<SortConfig>()

    private fun handleOpenSort() {
        analytics.sortClicked()
        sortNavigation.activate(SortConfig(state.value.sortField, state.value.orderType))
    }

    private fun handleDismissPriceDialog() {
        updateState { it.copy(priceRequirements = null) }
    }

    private fun handleDismissPrinterSheet() {
        // The printer list is cleared with the sheet, so a reopened sheet holds no printers until
        // they are fetched again.
        updateState { it.copy(isPrinterSheetVisible = false, printers = emptyList()) }
    }

    private fun handleOpenPrintSettings() {
        // The sheet is hidden before routing, so it does not stay visible when this screen is
        // shown again.
        updateState { it.copy(isPrinterSheetVisible = false) }
        route(Route.OpenPrintSettings)
    }

    private suspend fun handleFetchPrinters() {
        // The use case's return value is dropped here, and a failure is only logged, with nothing
        // shown to the user.
        runCatching {
            fetchPrintersUseCase()
        }.onFailure { t ->
            Logger.e("", t)
            // runCatching also catches cancellation; ensureActive rethrows only if this coroutine
            // is really cancelled.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
        }
    }

    private suspend fun handleLoadMarkdownList() {
        runCatching {
            updateState { it.copy(isLoading = true) }
            // The filter is read when the call runs, and sorting uses the current field and order.
            val markdownList = getMarkdownListUseCase(state.value.filter)
            val sortedMarkdownList =
                sortMarkdownList(markdownList, state.value.sortField, state.value.orderType)
            updateState {
                it.copy(
                    items = sortedMarkdownList,
                )
            }
        }.onFailure { t ->
            Logger.e("", t)
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            // Only Exception subclasses reach onException; other throwables are only logged.
            if (t is Exception) onException(t)
        }
        // This sits outside runCatching, so the loading flag clears after success and after a
        // handled failure.
        updateState { it.copy(isLoading = false) }
    }

    private fun handleFilterByStatus(status: MarkdownStatus) {
        // Selection is reset because IDs chosen under the old status may be absent from the new
        // list.
        updateState {
            it.copy(
                filter =
                    it.filter.copy(
                        status = status,
                    ),
                isAllSelected = false,
                selectedIds = emptySet(),
            )
        }
        // The load runs in its own coroutine, so this returns at once, and it reads the filter
        // written just above.
        launch {
            handleLoadMarkdownList()
        }
    }

    /**
     * События сканера обрабатываются, только если сканирование включено
     * и сортировка не открыта.
     */
    fun handleScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // The check runs inside the coroutine, so it sees the state at that moment; a non-null
            // slot child means sort is open.
            if (!state.value.isScanEnabled || sortSlot.value.child != null) return@launch

            when (event) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    // The barcode re-enters the normal intent pipeline rather than being handled
                    // here.
                    postIntent(Intent.BarcodeScanned(event.barcode.value))
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    val exception = event.exception
                    // Error causes that are not Exception subclasses are dropped without logging.
                    if (exception is Exception) onException(exception)
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    private fun applySortResult(
        field: MarkdownSortField,
        order: OrderType,
    ) {
        // The items in memory are re-sorted without a reload, and the field and order are stored
        // so that later loads sort the same way.
        updateState { state ->
            val sorted = sortMarkdownList(state.items, field, order)
            state.copy(
                items = sorted,
                sortField = field,
                orderType = order,
            )
        }
    }
}
