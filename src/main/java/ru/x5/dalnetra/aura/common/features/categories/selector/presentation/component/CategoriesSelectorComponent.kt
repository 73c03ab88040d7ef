/*
 * Declares the contract of a deprecated MVI screen for choosing categories: user actions arrive as
 * Intent values, the screen exposes a State snapshot, and Route values describe how it leaves.
 * Only types are declared here, with no behaviour.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.model.UiCategory
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface CategoriesSelectorComponent : ScreenMviComponent<CategoriesSelectorComponent.Intent, CategoriesSelectorComponent.State, CategoriesSelectorComponent.Effect, CategoriesSelectorComponent.Route> {

    sealed interface Intent : UiIntent {
        /**
         * The category is identified by its integer id, matching the ids kept in
         * State.selectedCategoryIds.
         */
        data class CategoryChange(val id: Int, val isChecked: Boolean) : Intent
        data object ResetClick : Intent
        data object BackClick : Intent
        data object ReadyClick : Intent
        data class SearchQueryChange(val query: String) : Intent
        data class SearchActiveChange(val isActive: Boolean) : Intent
        data class AllCategoriesChange(val isChecked: Boolean): Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Unlike Back, this carries domain Category objects rather than the ids or UiCategory
         * items held in State.
         */
        data class BackWithResult(
            val selectedCategories: List<Category>
        ) : Route
    }

    /**
     * The defaults describe an empty, non-loading, single-choice screen with search inactive and a
     * blank query.
     */
    data class State(
        val categories: List<UiCategory> = emptyList(),
        val isResetButtonVisible: Boolean = false,
        val isLoading: Boolean = false,
        val selectedCategoryIds: List<Int> = emptyList(),
        val isMultiChoice: Boolean = false,
        val isSearchActive: Boolean = false,
        val searchQuery: String = ""
    ) : UiState

    /**
     * Declares no members, so no screen-specific one-off effects are defined.
     */
    interface Effect : UiEffect
}
