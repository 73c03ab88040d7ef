/*
 * Declares the MVI contract for a screen that lists request marks, typed through
 * BaseScreenComponent by its nested Intent, State, Effect and Route types. State holds the loaded
 * items, the active filter and sort settings, and the printer data used to print a single mark.
 * Sorting is handled by a separate MgkSortComponent exposed through a child slot.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface RequestMarkListComponent :
    BaseScreenComponent<RequestMarkListComponent.Intent, RequestMarkListComponent.State, RequestMarkListComponent.Effect, RequestMarkListComponent.Route> {

    /**
     * A Decompose ChildSlot holds at most one child, so at most one sort component exists at a
     * time, and the slot is empty while none is shown.
     */
    val sortSlot: Value<ChildSlot<*, MgkSortComponent>>

    /**
     * The defaults describe an idle, empty list with the default filter, sort field and order, no
     * printers, a hidden sheet and no mark waiting to be printed.
     */
    data class State(
        val isLoading: Boolean = false,
        val items: List<RequestMark> = emptyList(),
        val isWriteOffEnabled: Boolean = false,
        val filter: RequestMarkFilter = RequestMarkFilter(),
        val sortField: RequestMarkSortField = RequestMarkSortField.DEFAULT,
        val orderType: OrderType = OrderType.DEFAULT,
        val printers: List<Printer> = emptyList(),
        val isPrinterSheetVisible: Boolean = false,
        val pendingPrintMark: RequestMark? = null
    ) : UiState {
        // Scanning is blocked while loading or while the printer sheet is shown
        val isScanEnabled: Boolean
            get() = !isLoading && !isPrinterSheetVisible
    }

    sealed interface Intent : UiIntent {
        data object GetList : Intent
        data object Refresh : Intent
        data object BackClick : Intent
        data object ScanClick : Intent
        data object RequestCreated : Intent
        data object FilterClick : Intent
        data object PostProblemStampsToWriteOff : Intent
        data class OpenGoodsInfo(val article: String) : Intent
        data class BarcodeScanned(val barcode: String) : Intent
        data class ApplyFilter(val filter: RequestMarkFilter) : Intent
        data object OpenSort : Intent
        data class PrintMark(val mark: RequestMark) : Intent
        /**
         * This intent carries only a printer name, not the mark; State's pendingPrintMark is the
         * field in this contract that can hold the mark chosen through PrintMark.
         */
        data class PrinterSelected(val printerName: String) : Intent
        data object DismissPrinterSheet : Intent
        data object FetchPrinters : Intent
        data object OpenPrintSettings : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object OpenScanner : Route
        data object OpenPrintSettings : Route
        data class OpenCreation(val creator: RequestMarkCreator) : Route
        /**
         * Hands the current filter outward, while the ApplyFilter intent brings a filter back in.
         */
        data class OpenFilter(val filter: RequestMarkFilter) : Route
        /**
         * Carries a value named plu, whereas the matching OpenGoodsInfo intent carries one named
         * article.
         */
        data class OpenGoodsInfo(val plu: String) : Route
        data object Back : Route
    }
}
