/*
 * Declares the MVI contract for a screen where the user picks categories. State holds the category
 * list, the chosen ids, whether search mode is on and the current query. Intents report query
 * edits, search toggling, completion with the chosen ids, and a back press. The screen exits
 * through one of two routes: a plain back, or a finish that carries a CategoriesScreenResult.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.filter.categories

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.CategoriesScreenResult
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface InventoryCategoriesComponent :
    ScreenMviComponent<InventoryCategoriesComponent.Intent, InventoryCategoriesComponent.State, InventoryCategoriesComponent.Effect, InventoryCategoriesComponent.Route>{


    /**
     * selectedCategoryIds is a Set, so duplicate ids collapse. The defaults describe an empty
     * screen with search off.
     */
    data class State(
        val categories: List<CategoryEntity> = emptyList(),
        val selectedCategoryIds: Set<Int> = emptySet(),
        val isSearchActive: Boolean = false,
        val searchQuery: String = "",
    ) : UiState

    sealed interface Intent : UiIntent {
        data class SearchQueryChange(val searchQuery: String) : Intent
        data class SearchActiveChange(val isActive: Boolean) : Intent
        /**
         * Done carries a List rather than the state's Set, so order and duplicates are whatever
         * the sender passes.
         */
        data class Done(val selectedCategoryIds: List<Int>) : Intent
        data object BackClick : Intent
    }

    /**
     * Effect has no subtypes, so this component defines no one-off effects.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Finish hands a result to the caller, while Back leaves without one.
         */
        data class Finish(val result: CategoriesScreenResult) : Route
    }
}
