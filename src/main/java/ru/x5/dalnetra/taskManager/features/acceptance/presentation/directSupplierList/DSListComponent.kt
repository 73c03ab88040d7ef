/*
 * Declares the contract of an MVI screen component for a list of direct-supplier arrivals. The
 * component receives Intent values, exposes a State, and emits Route values for navigation. Effect
 * is declared with no subtypes, so this contract defines no one-shot effects. Filtering, sorting,
 * scanning, search and printing each arrive as their own intent.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.DSArrivalData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model.FilterChip
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterScreenData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.DSFilter

private const val KEY_SCAN_HARDWARE = "scanHardware"

interface DSListComponent :
    ScreenMviComponent<
        DSListComponent.Intent,
        DSListComponent.State,
        DSListComponent.Effect,
        DSListComponent.Route,
        >
{
    /**
     * As a data class, copy() is shallow, so a copied State shares the same chips, items and
     * dialogData list instances; mutating one of them is seen through every copy. Items and
     * dialogData default to null, while chips defaults to an empty list.
     */
    data class State(
        val chips: SnapshotStateList<FilterChip> = mutableStateListOf(),
        val items: SnapshotStateList<DSArrivalData>? = null,
        val isSorted: Boolean = false,
        val filter: DSFilter = DSFilter(),
        val dialogData : SnapshotStateList<SortingDialogItem>? = null,
        val isLoading: Boolean = false,
        val isSearchActive: Boolean = false,
        val searchQuery: String = "",
    ) : UiState

    /**
     * Intents declared as plain classes use identity equality, so two OpenOrder(5) instances are
     * not equal, unlike the data object and data class intents.
     */
    sealed interface Intent : UiIntent {

        data object BackClick : Intent
        data object FilterClick : Intent
        data object OpenScan : Intent
        class OpenOrder(val id: Long) : Intent
        data object SortClick : Intent
        data object SortDismiss : Intent
        class Sorted(val sortId: Int): Intent
        class ScanResult(val barcode: UiBarcode, val isHardware: Boolean) : Intent
        class FilterApplied(val filter: DSFilter) : Intent
        class DeleteFilterChip(val id: Int) : Intent
        class SendPrinting(val printerName: String) : Intent

        data object GkAuthSuccess : Intent

        /** Меняет текст поиска */
        data class SearchQueryChange(val query: String) : Intent

        /** Переключает активность поиска */
        data class SearchActiveChange(val isActive: Boolean) : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Each route carries only the values its destination needs. OpenScan passes the scanner
     * screen's title and message texts as plain strings.
     */
    sealed interface Route : UiRoute {
        data object Back : Route
        class OpenOrder(val id: Long) : Route
        class OpenScan(
            val title: String,
            val manualEnterTitle: String,
            val wrongBarcodeFormatMessage: String,
        ) : Route
        class OpenFilter(val filterData: DSFilterScreenData) : Route
        class OpenAcceptance(val itemId: String) : Route
        /**
         * This route takes a Long arrivalId alongside a String id, whereas OpenAcceptance takes
         * only a String itemId.
         */
        class OpenAlcoholAcceptance(val arrivalId: Long, val id: String): Route
    }
}
