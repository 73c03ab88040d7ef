/*
 * Declares the MVI contract for a screen that lists markdowns: the state the UI renders, the
 * intents the UI sends, and the routes it can request, plus a slot that can hold a sort child. The
 * derived properties in State turn the status filter, the current selection and the open sheets
 * into flags for bulk actions, selection mode and scanning.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface MarkdownListComponent :
    BaseScreenComponent<MarkdownListComponent.Intent, MarkdownListComponent.State, MarkdownListComponent.Effect, MarkdownListComponent.Route> {

    /**
     * The slot is either empty or holds one MgkSortComponent, and the star projection leaves its
     * configuration type to the implementation.
     */
    val sortSlot: Value<ChildSlot<*, MgkSortComponent>>

    data class State(
        val isLoading: Boolean = false,
        val items: List<Markdown> = emptyList(),
        val filter: MarkdownFilter = MarkdownFilter(),
        val sortField: MarkdownSortField = MarkdownSortField.DEFAULT,
        val orderType: OrderType = OrderType.DEFAULT,
        val isSelectionMode: Boolean = false,
        val selectedIds: Set<Long> = emptySet(),
        val printers: List<Printer> = emptyList(),
        val isPrinterSheetVisible: Boolean = false,
        val pendingActivateIds: List<Long> = emptyList(),
        val selectedMarkdown: Markdown? = null,
        val markableDeleteTargets: List<Markdown> = emptyList(),
    ) : UiState {
        // Deletion and activation are offered only while the filter's status is NOT_ACTIVE.
        val isDeletable: Boolean get() = filter.status == MarkdownStatus.NOT_ACTIVE
        // Cancelling covers both IN_SALE and NOT_ACTIVE, so it is the only bulk action available
        // for IN_SALE.
        val isCancelable: Boolean get() = filter.status == MarkdownStatus.IN_SALE || filter.status == MarkdownStatus.NOT_ACTIVE
        val isActivatable: Boolean get() = filter.status == MarkdownStatus.NOT_ACTIVE
        // This is true whenever at least one bulk action applies to the filtered status, so with
        // IN_SALE it is still true because of cancel.
        val isSelectionAvailable: Boolean get() = isDeletable || isCancelable || isActivatable
        val selectedCount: Int get() = selectedIds.size
        // An empty list gives false. Ids in selectedIds that are missing from items do not affect
        // this result, but they still count in selectedCount.
        val allSelected: Boolean get() = items.isNotEmpty() && items.all { it.markdownId in selectedIds }
        // Bulk action buttons are disabled while loading and whenever nothing is selected.
        val actionEnabled: Boolean get() = !isLoading && selectedIds.isNotEmpty()

        // The price sheet has no flag of its own: it is open exactly while selectedMarkdown is
        // non-null, so setting that field to null hides it.
        val isPriceSheetVisible: Boolean get() = selectedMarkdown != null

        // For example, with isLoading false, the printer sheet hidden and selectedMarkdown set,
        // scanning is off because the price sheet is showing.
        val isScanEnabled: Boolean
            get() = !isLoading && !isPrinterSheetVisible && !isPriceSheetVisible
    }

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data object OpenPrintSettings : Intent
        data object BackClick : Intent
        data object ScanClick : Intent
        data object FilterClick : Intent
        data object OpenSort : Intent
        data object ToggleSelectionMode : Intent
        data object ToggleSelectAll : Intent
        data object ActivateClick : Intent
        data object CancelClick : Intent
        data object DeleteClick : Intent
        data object CancelAllClick : Intent
        data object DeleteAllClick : Intent
        data object ActivateAllClick : Intent
        data object DismissPriceDialog : Intent
        data object GetMarkdownList : Intent
        data object FetchPrinters : Intent
        data object DismissPrinterSheet : Intent
        data class BarcodeScanned(val barcode: String) : Intent
        data class ItemClick(val markdownId: Long) : Intent
        data class ItemLongClick(val markdownId: Long) : Intent
        data class ToggleItemSelection(val markdownId: Long) : Intent
        data class PriceClick(val markdownId: Long) : Intent
        data class ApplyFilter(val filter: MarkdownFilter) : Intent
        data class FilterByStatus(val status: MarkdownStatus) : Intent
        data class PrinterSelected(val printerName: String) : Intent
        data object DismissMarkableDelete : Intent
        data class OpenGoodsInfo(val plu: String) : Intent
        data class ChangeMarkdownPrice(val price: Double) : Intent
        data class ShowInfoMessage(val message: String) : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Routes carry the data their destinations need: the current filter for OpenFilter and a
     * MarkdownCreator for OpenCreation.
     */
    sealed interface Route : UiRoute {
        data class OpenFilter(val filter: MarkdownFilter) : Route
        data class OpenCreation(val creator: MarkdownCreator) : Route
        data object OpenPrintSettings : Route
        data object OpenScanner : Route
        data object Back : Route
    }
}
