/*
 * Declares the MVI contract for a filter screen: the intents the UI sends, the state it renders,
 * an effect type with no members yet, and the routes that leave the screen. The State defaults to
 * the main page, no loading, no active search and an empty query, so it can be built without
 * arguments. Product name entry is handled by a separate child component published through
 * productNameSlot.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.DSFilter

/**
 * Top-level private, so only this file can reference the key.
 */
private const val PRODUCT_NAME_CHILD_SLOT = "ProductNameChildSlot"


/**
 * Компонент экрана фильтрации по поставщику, диапазону дат и названию товара.
 *
 * Содержит вложенный слот для ввода названия товара.
 */
interface DSFilterComponent : ScreenMviComponent<DSFilterComponent.Intent, DSFilterComponent.State, DSFilterComponent.Effect, DSFilterComponent.Route> {

    /**
     * Список возможных намерений пользователя.
     */
    interface Intent : UiIntent {
        data class Init(val data: DSFilterScreenData) : Intent
        data class OnSupplierClicked(val name: String) : Intent

        /**
         * Removal and navigation intents are data objects because they carry no payload.
         */
        data object ChooseSupplier : Intent
        data object RemoveSupplier : Intent

        data class Search(val searchQuery: String) : Intent
        /**
         * Dates use kotlinx LocalDate, a calendar date with no time or zone.
         */
        data class OnDateFromChanged(val date: LocalDate) : Intent
        data object OnDateFromRemoved : Intent
        data class OnDateToChanged(val date: LocalDate) : Intent
        data object OnDateToRemoved : Intent

        data object ProductNameClick : Intent
        data class OnProductNameEntered(val name: String) : Intent
        data object RemoveProductName : Intent

        data object ResetAll : Intent
        data object Save : Intent

        data object Back : Intent
        data object Close : Intent
    }

    /**
     * Состояние экрана.
     */
    data class State(
        val uiState: DSFilterUIState = DSFilterUIState.MainPage(),
        val isLoading: Boolean = false,
        val isSearchActive: Boolean = false,
        val searchQuery: String = "",
    ) : UiState

    /**
     * Возможные одноразовые события экрана.
     */
    interface Effect : UiEffect

    /**
     * Возможные переходы.
     */
    interface Route : UiRoute {
        data object Close : Route
        /**
         * Hands the built DSFilter to the caller, unlike Close, which leaves without one.
         */
        data class ApplyFilter(val filter: DSFilter) : Route
    }

    /**
     * An observable slot that holds at most one ProductNameComponent, with its configuration type
     * hidden behind the star projection.
     */
    val productNameSlot: Value<ChildSlot<*, ProductNameComponent>>
}
