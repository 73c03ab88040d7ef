/*
 * Declares the contract of a screen component that filters by merchant ids: its state, the user
 * intents it accepts and the routes it can emit, bound together as ScreenMviComponent's type
 * arguments. A route can carry merchant ids onward.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model.MerchantIdUI

@Deprecated("")
interface ExpirationDateFilterComponent :
    ScreenMviComponent<ExpirationDateFilterComponent.Intent, ExpirationDateFilterComponent.State, ExpirationDateFilterComponent.Effect, ExpirationDateFilterComponent.Route> {

    /**
     * Defaults describe the initial screen: not loading, no error, MY_ONLY selected and an empty
     * filter list.
     */
    data class State(
        val isError: Boolean = false,
        val screenError: UiError? = null,
        val isLoading: Boolean = false,
        val selectedOption: SelectOption = SelectOption.MY_ONLY,
        val filters: List<MerchantIdUI> = listOf()
    ) : UiState

    sealed interface Intent : UiIntent {
        data object ResetFilterClick : Intent

        data object ApplyFilterClick : Intent

        /**
         * Carries the SelectOption of the tapped chip.
         */
        data class ChipClick(val selectOption: SelectOption) : Intent

        data class FilterClick(val selectedFilter: MerchantIdUI) : Intent

        /**
         * Kept apart from FilterClick, so expanding an entry is a different intent from selecting
         * it.
         */
        data class FilterExpandClick(val expandFilter: MerchantIdUI) : Intent

        data object OnBackClick : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * Unlike Back, this is a plain class, so two instances are equal only by identity, not by
         * their ids list.
         */
        class ProductList(val merchantIds: List<MerchantIdUI>) : Route

        data object Back : Route
    }

    sealed interface Effect : UiEffect

    enum class SelectOption {
        MY_ONLY,
        ALL,
        DEFAULT
    }
}
