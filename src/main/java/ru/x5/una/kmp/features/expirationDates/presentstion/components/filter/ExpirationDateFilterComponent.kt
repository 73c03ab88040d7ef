/*
 * Declares the contract for the expiration-date filter screen: the intents the UI sends, the state
 * it renders, the routes it can navigate to and its effect type. Intents cover chip presses, back,
 * picking a filter, applying and resetting. State holds error and loading flags, the chosen
 * SelectOption and the list of MerchantId filters. The ProductList route carries a list of
 * MerchantId values to the list screen.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.filter

import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiEffect
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiIntent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.core.base.presentation.component.route.BaseNavigationRoute
import ru.x5.una.kmp.core.base.presentation.component.route.BaseRoute
import ru.x5.una.kmp.core.base.presentation.component.screen.BaseScreenComponent
import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId
import ru.x5.una.kmp.ui.utils.error.UiError

interface ExpirationDateFilterComponent :
    BaseScreenComponent<
            ExpirationDateFilterComponent.Intent,
            ExpirationDateFilterComponent.State,
            ExpirationDateFilterComponent.Effect,
            ExpirationDateFilterComponent.Route> {

    sealed interface Intent: BaseUiIntent {
        /**
         * Handle a chip press; carries the SelectOption the user picked.
         */
        data class ChipClick(val selectOption: SelectOption): Intent

        /**
         * Обработать нажатие Назад
         */
        data object OnBackClick: Intent

        /**
         * Обработать нажатие на фильтр
         */
        data class FilterClick(val selectedFilter: MerchantId): Intent

        /**
         * Обработать нажатие кнопки Применить фильтр
         */
        data object ApplyFilterClick: Intent

        /**
         * Обработать нажатие кнопки сброса фильтра
         */
        data object ResetFilterClick: Intent
    }

    /**
     * Both routes also implement BaseNavigationRoute, so each one is a navigation target.
     */
    sealed interface Route: BaseRoute {
        /**
         * Назад
         */
        data object Back : Route, BaseNavigationRoute

        /**
         * Переход на экран списка
         */
        class ProductList(val merchantIds: List<MerchantId>): Route, BaseNavigationRoute
    }

    /**
     * With the defaults, a new State has no error, is not loading, has MY_ONLY selected and an
     * empty filter list.
     */
    data class State(
        val isError: Boolean = false,
        val screenError: UiError? = null,
        val isLoading: Boolean = false,
        val selectedOption: SelectOption = SelectOption.MY_ONLY,
        val filters: List<MerchantId> = listOf()
    ) : BaseUiState

    /**
     * No subtypes are declared, so this screen has no one-off effects.
     */
    sealed interface Effect : BaseUiEffect

    /**
     * Three options; MY_ONLY is the default in State.
     */
    enum class SelectOption {MY_ONLY, ALL, DEFAULT}
}
