/*
 * Defines the MVI contract for the incomings home screen, typing ScreenMviComponent with the
 * nested Intent, State, Effect and Route types. Intents carry user actions and their data:
 * filters, sort choices, scanned barcodes and page indexes. State holds the archive flag, the
 * feature flags, the current filter and sort, and the loaded receipts and list. Route subtypes
 * carry what each destination needs, such as a receipt, an archive flag or a pallet. The component
 * also exposes a paged set of list components and owns back handling.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.DocumentSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Extends BackHandlerOwner so implementations can register back callbacks, alongside the explicit
 * Intent.BackClick and Route.Back pair.
 */
interface IncomingsHomeComponent : ScreenMviComponent<IncomingsHomeComponent.Intent, IncomingsHomeComponent.State, IncomingsHomeComponent.Effect, IncomingsHomeComponent.Route>, BackHandlerOwner {

    /**
     * Страницы списков поставок
     */
    val pages: Value<ChildPages<*, IncomingsListComponent<*, *>>>

    sealed interface Intent: UiIntent {
        data object LoadFeatureFlags : Intent
        data object UpdateIncomingsData : Intent
        data object GetList : Intent
        data object OnArchiveClicked : Intent
        data object OnFilterClicked : Intent
        data object OnSortClicked : Intent
        data object ShowScanner : Intent
        data object BackClick : Intent
        // Resets a single filter field, chosen by one FilterFieldName entry.
        data class ClearFilterField(val fieldName: FilterFieldName) : Intent
        data class SetFilter(val filter: IncomingsFilter) : Intent
        // The sort choice is a field and order pair plus a grouping flag, the same shape as
        // State.sortType with State.isNeedGrouping and as Route.Sort.
        data class SetSortResult(
            val sortType: Pair<DocumentSortType, OrderType>,
            val isNeedGrouping: Boolean
        ) : Intent
        data class SelectPage(val index: Int) : Intent
        data class FilteringCompleted(val filteredTypes: Set<Receipt.Codes>) : Intent
        data class ScanAndGetList(val barcode: String) : Intent
        data class TypeFoundByScan(val typeCode: Receipt.Codes?) : Intent
        // Like TypeFoundByScan, the type code may be null; this variant also carries the barcode
        // string.
        data class TypeFoundByScanAndShowResultMessage(val typeCode: Receipt.Codes?, val barcode: String) : Intent
    }

    /**
     * Defaults resolve in declaration order, so filter is built from the isArchive passed in:
     * State(isArchive = true) gets IncomingsFilter.getDefault(true) and State() gets
     * getDefault(false). copy(isArchive = …) keeps the existing filter and does not rebuild it.
     * Sorting starts by name, ascending, with grouping on.
     */
    data class State(
        val isArchive: Boolean = false,
        val isLoading: Boolean = false,
        val externalIncomingsEnabled: Boolean = false,
        val internalIncomingsEnabled: Boolean = false,
        val selectedTypeIncomings: IncomingType = IncomingType.INTERNAL_INCOMINGS_DC,
        val filter: IncomingsFilter = IncomingsFilter.getDefault(isArchive),
        val receipts: List<Receipt>? = null,
        val list: List<ReceiptModel>? = null,
        val sortType: Pair<DocumentSortType, OrderType> = DocumentSortType.BY_NAME to OrderType.ASC,
        val isNeedGrouping: Boolean = true,
    ) : UiState

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route

        data class Filter(val filter: IncomingsFilter) : Route

        data class Sort(val sortType: Pair<DocumentSortType, OrderType>, val isNeedGrouping: Boolean) : Route

        data class OpenExternalPositions(val receipt: Receipt, val isArchive: Boolean) : Route

        data class OpenInternalPalletPositions(val receipt: Receipt, val pallet: ReceiptPosition) : Route

        data object GoToArchive : Route

        /**
         * pallet and filteredPalletNumber default to null, so callers can open pallets with only a
         * receipt and an archive flag.
         */
        data class OpenPallets(
            val receipt: Receipt,
            val isArchive: Boolean,
            val pallet: ReceiptPosition? = null,
            val filteredPalletNumber: String? = null
        ) : Route

        data object ShowScanner : Route

        data class OpenLinkedReclamations(
            val receiptId: Long,
        ) : Route
    }

    /**
     * Date ranges are split into separate FROM and TO entries so each bound can be cleared on its
     * own; the TTN date period is a single entry.
     */
    enum class FilterFieldName {
        ORDER_NUMBER,
        TTN_NUMBER,
        TTN_DATE_PERIOD,
        RELEASE_DATE_FROM,
        RELEASE_DATE_TO,
        SUPPLIER,
        SUPPLY_DATE_FROM,
        SUPPLY_DATE_TO,
        PALLET_NUMBER,
        TN_NUMBER,
        PLU,
        GOODS_NAME
    }

    /**
     * Marked serializable, so kotlinx.serialization encodes each constant by its name by default,
     * and renaming a constant changes its encoded form.
     */
    @Serializable
    enum class IncomingType {
        EXTERNAL_INCOMINGS,
        INTERNAL_INCOMINGS_DC,
        INTERNAL_INCOMINGS_SH
    }
}
