/*
 * Declares the contract of an MVI screen for layout filters. The UI sends Intent values, the
 * component exposes State, and it emits no side effects (NoEffect). The screen is left through
 * Route values: Back reports nothing, while Result carries the chosen LayoutFilters.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.model.FilterItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.model.FooterButtonType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.LayoutFilters

interface UnaMigrationLayoutFilterComponent: ScreenMviComponent<UnaMigrationLayoutFilterComponent.Intent, UnaMigrationLayoutFilterComponent.State, NoEffect, UnaMigrationLayoutFilterComponent.Route> {

    /**
     * Defaults describe the first frame before any data arrives: still loading, an empty item list
     * and a CLOSE footer button.
     */
    data class State(
        val isLoading: Boolean = true,
        val items: List<FilterItem> = emptyList(),
        val footerButton: FooterButtonType = FooterButtonType.CLOSE
    ): UiState

    sealed interface Intent: UiIntent {
        object Back : Intent
        object Apply : Intent
        object ClearAll : Intent
        class FilterClick(val filterId: Int) : Intent
        class FilterClear(val filterId: Int) : Intent

        /**
         * Carries the categories picked in the selector dialog back into the screen as Category
         * objects.
         */
        class CategoriesSelected(val categories: List<Category>): Intent
    }
    sealed interface Route: UiRoute {
        object Back : Route
        class Result(val layoutFilters: LayoutFilters) : Route
        /**
         * The dialog receives a list of integers, not Category objects, while the answer comes
         * back as Category objects through CategoriesSelected.
         */
        class OpenCategorySelectorDialog(val categories: List<Int>): Route
    }
}
