/*
 * Defines the contract of a category selection screen on the MVI screen component. State holds the
 * categories, the current selection, search input and loading flags. User actions arrive as Intent
 * values. Leaving the screen is a Route that either returns the selected ids or goes back without
 * a result. Effect declares no cases.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.model.UiCategory

@Deprecated("")
interface CategoriesSelectorComponent :
    ScreenMviComponent<CategoriesSelectorComponent.Intent, CategoriesSelectorComponent.State, CategoriesSelectorComponent.Effect, CategoriesSelectorComponent.Route> {

    data class State(
        val categories: List<UiCategory> = emptyList(),
        val isResetButtonVisible: Boolean = false,
        val isLoading: Boolean = false,
        val selectedCategoryIds: List<Int> = emptyList(),
        val isMultiChoice: Boolean = false,
        val isSearchActive: Boolean = false,
        val searchQuery: String = "",
    ) : UiState

    sealed interface Intent : UiIntent {
        data class CategoryChange(val id: Int, val isChecked: Boolean) : Intent

        data class AllCategoriesChange(val isChecked: Boolean) : Intent

        data object ReadyClick : Intent

        data object ResetClick : Intent

        data class SearchActiveChange(val isActive: Boolean) : Intent

        data class SearchQueryChange(val query: String) : Intent

        data object BackClick : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * Carries the chosen ids back to the caller, unlike Back, which leaves with no result.
         */
        data class BackWithResult(val selectedCategoryIds: List<Int>) : Route

        data object Back : Route
    }

    sealed interface Effect : UiEffect
}
