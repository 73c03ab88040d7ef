/*
 * Declares the MVI contract of the placement list screen: the intents the UI sends, the single
 * State it renders and the routes it can request, all bound as type arguments of
 * BaseScreenComponent. Effect has no subtypes, so the screen defines no one-off effects.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist

import ru.x5.aura.mgk.features.shelfstocking.domain.model.PlacementItem
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShelfStockingPlacementListComponent :
    BaseScreenComponent<
            ShelfStockingPlacementListComponent.Intent,
            ShelfStockingPlacementListComponent.State,
            ShelfStockingPlacementListComponent.Effect,
            ShelfStockingPlacementListComponent.Route
            > {

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object GetPlacementList : Intent
    }

    sealed interface Effect : UiEffect

    // A failed load leaves items as they were before, so the list keeps its last successful
    // result.
    data class State(
        val isLoading: Boolean = false,
        val items: List<PlacementItem> = emptyList()
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
