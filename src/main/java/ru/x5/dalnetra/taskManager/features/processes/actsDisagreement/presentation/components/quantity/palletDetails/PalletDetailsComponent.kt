/*
 * Declares the contract of a pallet details screen built on the MVI screen component. The UI sends
 * Intent values in, observes one immutable State, and is told where to navigate through Route
 * values. Effect has no subtypes here, so the screen defines no one-off effects of its own. State
 * starts not loading, with no init data, search closed, an empty query, sorting by discrepancy and
 * no search result. Each position route carries its own init data type, one for each of four
 * position kinds.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletPosition
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetailsInitData

interface PalletDetailsComponent :
    ScreenMviComponent<PalletDetailsComponent.Intent, PalletDetailsComponent.State, PalletDetailsComponent.Effect, PalletDetailsComponent.Route> {

    // --- ИНТЕНТЫ ---
    sealed interface Intent : UiIntent {
        /**
         * Supplies the PalletDetailsInitData type that State.data holds; State.data defaults to
         * null, so code reading it must handle the empty case.
         */
        data class Init(val data: PalletDetailsInitData) : Intent
        /**
         * A position is picked by its String id, not by list index or object.
         */
        data class OnPositionClicked(val id: String) : Intent

        // Строка поиска
        data object ToggleSearch : Intent
        data object CloseSearch : Intent
        /**
         * Carries the whole query text, not a change to it; SearchResultType has
         * NOT_ENOUGH_CHARACTERS, so a query can be too short to give a result.
         */
        data class SearchQueryChange(val query: String) : Intent

        // Сортировка
        data class SelectSort(val sort: SortType) : Intent

        // Сканирование
        data class BarcodeScanned(val barcode: UiBarcode) : Intent
        data object OpenScan : Intent

        /**
         * Has no payload, so it only signals that a position was saved, not which one.
         */
        data object PositionSavedResult: Intent
        data object BackClick : Intent
    }

    // --- СОСТОЯНИЕ ---
    data class State(
        val isLoading: Boolean = false,
        val data: PalletDetailsInitData? = null,
        val positions: List<PalletPosition> = emptyList(),
        val isSearchOpen: Boolean = false,
        val searchQuery: String = "",
        val sortType: SortType = SortType.DISCREPANCY,
        val searchResultType: SearchResultType = SearchResultType.NO_SEARCH
    ) : UiState

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * The callback takes a UiBarcode, the same type the BarcodeScanned intent carries.
         */
        data class OpenScan(val onResult: (UiBarcode) -> Unit) : Route
        data class OpenActSimplePosition(val data: SimplePositionDetailsInitData) : Route
        data class OpenAlcoholPosition(val data: AlcoholPositionDetailsInitData) :Route
        data class OpenMarkingPosition(val data: MarkingPositionDetailsInitData) : Route
        data class OpenAlcoholPackagePosition(val data: AlcoholPackagePositionDetailsInitData) : Route
        /**
         * Output side of the BackClick intent: the intent is user input, this route is the
         * navigation request.
         */
        data object Back : Route
    }

    // Модель сортировки
    enum class SortType { DISCREPANCY, PRODUCT_UNIT }

    // Результат поиска для UI
    enum class SearchResultType { NO_SEARCH, NOT_ENOUGH_CHARACTERS, FOUND, NOT_FOUND }
}
